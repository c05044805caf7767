package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.nimlib.sdk.RequestCallback;

/**
 * Stand-in for the customer service SDK (a host that is not rebuilt): user info is accepted, and the
 * service chat is not opened, since there is no service to talk to.
 */
public final class Unicorn {
    private Unicorn() {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }

    public static void setUserInfo(YSFUserInfo userInfo, RequestCallback<Void> callback) {
        if (callback != null) callback.onSuccess(null);
    }

    public static void logout() {
    }
}
