package com.qiyukf.unicorn.api.event;

/** Stand-in for the customer service event settings. */
public class SDKEvents {
    public EventProcessFactory eventProcessFactory;
}
