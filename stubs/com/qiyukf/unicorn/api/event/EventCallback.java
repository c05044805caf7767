package com.qiyukf.unicorn.api.event;

/** Stand-in for the customer service event result callback. */
public interface EventCallback<T> {
    void onProcessEventSuccess(T event);
}
