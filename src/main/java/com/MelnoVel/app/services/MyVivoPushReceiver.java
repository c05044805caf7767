/*
 * Extends the library's vivo receiver: after the inherited click handling it logs the message
 * content and params, and it passes new registration ids to PushManager as VIVO tokens.
 */
package com.MelnoVel.app.services;

import android.content.Context;

import com.raltedor.toolkit.log.LogUtils;
import com.vivo.push.model.UPSNotificationMessage;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.platform.vivo.VivoPushMessageReceiver;

public class MyVivoPushReceiver extends VivoPushMessageReceiver{
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        super.onNotificationMessageClicked(context, msg);
        LogUtils.e("=====TAG===PUSh", "onNotificationMessageClicked is called. " + msg.getContent() + ", " + msg.getParams());
    }

    @Override
    public void onReceiveRegId(Context context, String s) {
        // The registration id is reported directly as the token, without a null or empty check.
        PushManager.getInstance().onReceiveToken(context, PushType.VIVO, s);
    }
}
