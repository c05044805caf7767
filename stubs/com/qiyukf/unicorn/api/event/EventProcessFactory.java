package com.qiyukf.unicorn.api.event;

/** Stand-in for the customer service event handler lookup by event type. */
public interface EventProcessFactory {
    UnicornEventBase eventOf(int eventType);
}
