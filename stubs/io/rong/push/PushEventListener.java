package io.rong.push;

import android.content.Context;

import io.rong.push.notification.PushNotificationMessage;

/** Stand-in for the IM push event listener. */
public interface PushEventListener {
    void onTokenReportResult(PushType type, int resultCode, PushType failType, String token);

    void onTokenReceived(PushType pushType, String token);

    void onThirdPartyPushState(PushType type, String action, long resultCode);

    boolean preNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
