package io.rong.push.notification;

import io.rong.push.RongPushClient;

/** Stand-in for an IM push notification: its conversation type and sender. */
public class PushNotificationMessage {
    private final RongPushClient.ConversationType conversationType;
    private final String senderId;

    /**
     * Only the conversation type and sender are kept here, where the IM library's push
     * notification also carries the push's content, title and target id.
     */
    public PushNotificationMessage(RongPushClient.ConversationType conversationType, String senderId) {
        this.conversationType = conversationType;
        this.senderId = senderId;
    }

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }

    public String getSenderId() {
        return senderId;
    }
}
