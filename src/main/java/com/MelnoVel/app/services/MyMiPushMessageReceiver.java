/*
 * Passes Xiaomi push callbacks to PushManager under the XIAOMI push type. Registration results
 * become either a token or an error report. Notification content is converted to a
 * PushNotificationMessage before clicks and arrivals are reported, and each callback is logged.
 */
package com.MelnoVel.app.services;

import android.content.Context;

import com.raltedor.toolkit.log.LogUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.core.PushUtils;
import io.rong.push.notification.PushNotificationMessage;

import java.util.List;

public class MyMiPushMessageReceiver extends PushMessageReceiver {

    @Override
    public void onReceiveRegisterResult(Context context, final MiPushCommandMessage message) {
        String mRegId = null;
        String command = message.getCommand();
        List<String> cmdArgs = message.getCommandArguments();
        // Null when the argument list is missing or empty.
        String cmdArg1 = ((cmdArgs != null && cmdArgs.size() > 0) ? cmdArgs.get(0) : null);
        if ("register".equals(command)) {
            // A non-zero result code means registration failed and is reported as a
            // "request_token" error with that code.
            if (message.getResultCode() != 0L) {
                PushManager.getInstance().onErrorResponse(context, PushType.XIAOMI, "request_token", message.getResultCode());
            } else {
                mRegId = cmdArg1;
                PushManager.getInstance().onReceiveToken(context, PushType.XIAOMI, mRegId);
            }
        }
        // Logs the first argument for every command, not only register.
        LogUtils.e("====TAG===PUSh", "onReceiveRegisterResult-----cmdArg1:" + cmdArg1);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtils.e("====TAG===PUSh", "onNotificationMessageClicked");
        final PushNotificationMessage pushMessage = PushUtils.transformToPushMessage(message.getContent());
        PushManager.getInstance().onNotificationMessageClicked(context, null, PushType.XIAOMI, pushMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        final PushNotificationMessage pushMessage = PushUtils.transformToPushMessage(message.getContent());
        // An arrival is forwarded only when the content converts to a non-null message; it is
        // logged either way.
        if (pushMessage != null) {
            PushManager.getInstance().onNotificationMessageArrived(context, PushType.XIAOMI, pushMessage);
            LogUtils.e("====TAG===PUSh", message.getContent() + "=======getContent========");
        }
        LogUtils.e("====TAG===PUSh", "onNotificationMessageArrived-----------------" + message.getContent());
    }

}
