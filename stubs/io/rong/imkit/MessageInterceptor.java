package io.rong.imkit;

import io.rong.imlib.model.Message;

/** Stand-in for the kit's message interceptor: true from a method stops the message at that point. */
public interface MessageInterceptor {
    boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline);

    boolean interceptOnSendMessage(Message message);

    boolean interceptOnSentMessage(Message message);
}
