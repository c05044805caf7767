package app.room2;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * A receiver of IM messages, one method per conversation kind (the dispatcher registered with the IM
 * client calls them); each defaults to doing nothing.
 */
public interface CustomMessageListener {
    default void onReceivedChatRoomMessage(Message message, String targetId, MessageContent content) {
    }

    default void onReceivedCustomMessage(Message message, String targetId, MessageContent content) {
    }

    default void onReceivedGroupMessage(Message message, String targetId, MessageContent content) {
    }

    default void onReceivedOtherMessage(Message message, String targetId, MessageContent content) {
    }

    default void onReceivedPrivateMessage(Message message, String targetId, MessageContent content) {
    }

    default void onReceivedPublicMessage(Message message, String targetId, MessageContent content) {
    }

    default void onReceivedSystemMessage(Message message, String targetId, MessageContent content) {
    }
}
