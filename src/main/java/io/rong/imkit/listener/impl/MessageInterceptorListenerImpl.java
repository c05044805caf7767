/*
 * Message interceptor that applies custom logic only before sending. interceptOnSendMessage
 * delegates to the abstract interceptMessageBeforeSend, while the sent and received hooks always
 * return false.
 */
package io.rong.imkit.listener.impl;

import io.rong.imkit.MessageInterceptor;
import io.rong.imlib.model.Message;

/**
 * 发送消息时的拦截逻辑
 */
public abstract class MessageInterceptorListenerImpl implements MessageInterceptor {

    @Override
    public boolean interceptOnSendMessage(Message message) {
        return interceptMessageBeforeSend(message);
    }

    /**
     * Message 消息在发送之前拦截逻辑
     * @param message 要发送的消息
     * @return true: 拦截当前消息，消息不会被发送 false：不拦截当前消息
     */
    public abstract boolean interceptMessageBeforeSend(Message message);

    @Override
    public boolean interceptOnSentMessage(Message message) {
        return false;
    }

    /**
     * Returns false for every received message, whatever its arguments are.
     */
    @Override
    public boolean interceptReceivedMessage(Message message, int i, boolean b, boolean b1) {
        return false;
    }
}
