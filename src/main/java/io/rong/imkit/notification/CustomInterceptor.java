/*
 * Notification interceptor that marks every message as high priority and never intercepts a
 * notification, whatever the message is.
 */
package io.rong.imkit.notification;

import io.rong.imlib.model.Message;

public class CustomInterceptor extends DefaultInterceptor {

    @Override
    public boolean isHighPriorityMessage(Message message) {
        return true;
    }

    /**
     * 通知消息是否拦截
     * @param message
     * @return 消息是否拦截
     */
    @Override
    public boolean isNotificationIntercepted(Message message) {
        return false;
    }

}
