package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

/** Stand-in for the one-click sign-in login result. */
public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
