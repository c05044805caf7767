package com.qiyukf.unicorn.api.event;

import android.content.Context;

/** Stand-in for a customer service event handler. */
public interface UnicornEventBase<T> {
    void onEvent(T event, Context context, EventCallback<T> callback);

    boolean onDenyEvent(Context context, T event);
}
