package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.event.SDKEvents;

/** Stand-in for the customer service options. */
public class YSFOptions {
    public UICustomization uiCustomization;
    public SDKEvents sdkEvents;
}
