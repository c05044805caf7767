package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for one-click sign-in (a sign-in host that is not rebuilt): the service answers "not
 * available", so pre-login and login report failure codes and the app falls back to its other sign-ins.
 */
public final class JVerificationInterface {
    public static final int PRE_LOGIN_FAILED = 7001;
    public static final int LOGIN_FAILED = 6001;
    private static final String NOT_AVAILABLE = "one-click sign-in is not available";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private JVerificationInterface() {
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        MAIN.post(() -> listener.onResult(PRE_LOGIN_FAILED, NOT_AVAILABLE));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        MAIN.post(() -> listener.onResult(LOGIN_FAILED, NOT_AVAILABLE, null, null));
    }

    public static void dismissLoginAuthActivity() {
    }
}
