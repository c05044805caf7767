package cn.jiguang.api.utils;

import android.content.Context;

/** Stand-in for the push core's collection switch (a push host that is not rebuilt): collection stays with the app's choice and nothing is collected. */
public final class JCollectionAuth {
    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean enable) {
    }
}
