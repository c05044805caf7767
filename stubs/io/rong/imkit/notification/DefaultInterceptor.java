package io.rong.imkit.notification;

import io.rong.imlib.model.Message;

/** Stand-in for the kit's notification interceptor: by default no message is high priority and none is held back. */
public class DefaultInterceptor {
    public boolean isHighPriorityMessage(Message message) {
        return false;
    }

    public boolean isNotificationIntercepted(Message message) {
        return false;
    }
}
