package io.rong.push.core;

import org.json.JSONObject;

import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

/** Stand-in for the IM push helper: reads a vendor push payload (JSON) into a push notification, or null. */
public final class PushUtils {
    private PushUtils() {
    }

    public static PushNotificationMessage transformToPushMessage(String content) {
        try {
            JSONObject json = new JSONObject(content);
            return new PushNotificationMessage(RongPushClient.ConversationType.valueOf(json.optString("conversationType", "PRIVATE")),
                    json.optString("senderId"));
        } catch (Exception e) {
            return null;
        }
    }
}
