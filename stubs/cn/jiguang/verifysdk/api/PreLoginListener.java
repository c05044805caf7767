package cn.jiguang.verifysdk.api;

/** Stand-in for the one-click sign-in pre-login result. */
public interface PreLoginListener {
    void onResult(int code, String content);
}
