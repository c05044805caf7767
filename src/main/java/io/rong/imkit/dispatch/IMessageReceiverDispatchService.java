/*
 * One shared listener list backs seven dispatch methods that differ only in the log text and the
 * callback they invoke, and the arguments reach each listener unchanged. Registration ignores a
 * listener already in the list, so each registered listener receives a message once per call.
 * Dispatch loops read a snapshot of the copy-on-write list, so listeners added or removed during a
 * callback take effect from the next message.
 */
package io.rong.imkit.dispatch;

import com.raltedor.toolkit.log.LogUtils;

import app.room2.CustomMessageListener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes received messages to registered listeners, with one method per conversation kind. Each
 * method logs the message, then calls the matching listener callback on every registered
 * listener in registration order.
 */
public class IMessageReceiverDispatchService {

    /**
     * Holds strong references to listeners. A listener stays reachable and keeps getting
     * callbacks until it is unregistered or the list is cleared.
     */
    private final CopyOnWriteArrayList<CustomMessageListener> messageReceiveListeners = new CopyOnWriteArrayList<>();

    public void onReceivedChatRoomMessage(Message message, String emoji, MessageContent messageContent) {
        // Logging comes before the loop, so the message is logged even when no listener is
        // registered.
        LogUtils.d("onReceivedChatRoomMessage: %s", message);
        // An exception thrown by a listener ends the loop, so listeners after it in the list do
        // not get this message.
        for (CustomMessageListener listener : messageReceiveListeners) {
            listener.onReceivedChatRoomMessage(message, emoji, messageContent);
        }
    }

    public void onReceivedCustomMessage(Message message, String emoji, MessageContent messageContent) {
        LogUtils.d("onReceivedCustomMessage: %s", message);
        for (CustomMessageListener listener : messageReceiveListeners) {
            listener.onReceivedCustomMessage(message, emoji, messageContent);
        }
    }

    public void onReceivedGroupMessage(Message message, String emoji, MessageContent messageContent) {
        LogUtils.d("onReceivedGroupMessage: %s", message);
        for (CustomMessageListener listener : messageReceiveListeners) {
            listener.onReceivedGroupMessage(message, emoji, messageContent);
        }
    }

    public void onReceivedOtherMessage(Message message, String emoji, MessageContent messageContent) {
        LogUtils.d("onReceivedOtherMessage: %s", message);
        for (CustomMessageListener listener : messageReceiveListeners) {
            listener.onReceivedOtherMessage(message, emoji, messageContent);
        }
    }

    public void onReceivedPrivateMessage(Message message, String emoji, MessageContent messageContent) {
        LogUtils.d("onReceivedPrivateMessage: %s", message);
        for (CustomMessageListener listener : messageReceiveListeners) {
            listener.onReceivedPrivateMessage(message, emoji, messageContent);
        }
    }

    public void onReceivedPublicMessage(Message message, String emoji, MessageContent messageContent) {
        LogUtils.d("onReceivedPublicMessage: %s", message);
        for (CustomMessageListener listener : messageReceiveListeners) {
            listener.onReceivedPublicMessage(message, emoji, messageContent);
        }
    }

    public void onReceivedSystemMessage(Message message, String emoji, MessageContent messageContent) {
        LogUtils.d("onReceivedSystemMessage: %s", message);
        for (CustomMessageListener listener : messageReceiveListeners) {
            listener.onReceivedSystemMessage(message, emoji, messageContent);
        }
    }

    public void registerMessageReceiveListener(CustomMessageListener messageReceiveListener) {
        // Presence is checked with equals, so two listener objects that compare equal count as
        // one.
        if (!messageReceiveListeners.contains(messageReceiveListener)) {
            messageReceiveListeners.add(messageReceiveListener);
        }
    }

    public void unRegisterAllMessageReceiveListener() {
        // After clearing, dispatch calls reach no listener until one is registered again.
        messageReceiveListeners.clear();
    }

    public void unRegisterMessageReceiveListener(CustomMessageListener messageReceiveListener) {
        // Removes the first equal entry; since registration keeps entries distinct, that drops the
        // listener entirely, and removing an absent one does nothing.
        messageReceiveListeners.remove(messageReceiveListener);
    }
}
