package cn.jiguang.verifysdk.api;

/** Stand-in for the one-click sign-in auth page events. */
public abstract class AuthPageEventListener {
    public abstract void onEvent(int code, String message);
}
