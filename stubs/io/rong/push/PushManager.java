package io.rong.push;

import android.content.Context;

import io.rong.push.notification.PushNotificationMessage;

/**
 * Stand-in for the IM push manager (a push host that is not rebuilt): what the vendor receivers hand
 * it goes to the listener set through RongPushClient, as the real manager reports it.
 */
public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void onReceiveToken(Context context, PushType type, String token) {
        PushEventListener listener = RongPushClient.getPushEventListener();
        if (listener != null) listener.onTokenReceived(type, token);
    }

    public void onErrorResponse(Context context, PushType type, String action, long resultCode) {
        PushEventListener listener = RongPushClient.getPushEventListener();
        if (listener != null) listener.onThirdPartyPushState(type, action, resultCode);
    }

    public void onNotificationMessageArrived(Context context, PushType type, PushNotificationMessage message) {
        PushEventListener listener = RongPushClient.getPushEventListener();
        if (listener != null && !listener.preNotificationMessageArrived(context, type, message)) {
            listener.afterNotificationMessageArrived(context, type, message);
        }
    }

    public void onNotificationMessageClicked(Context context, String action, PushType type, PushNotificationMessage message) {
        PushEventListener listener = RongPushClient.getPushEventListener();
        if (listener != null) listener.onNotificationMessageClicked(context, type, message);
    }
}
