package cn.jpush.android.api;

import android.content.Context;

/** Stand-in for the push service switch (a push host that is not rebuilt): no push arrives either way. */
public final class JPushInterface {
    private JPushInterface() {
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }
}
