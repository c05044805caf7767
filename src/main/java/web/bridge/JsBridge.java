/*
 * Exposes methods to JavaScript running in a WebView. A few return app data: the package name,
 * version, a fixed platform string and the stored token. Most forward the page's request to the
 * JsBridgeListener supplied at construction. WebView invokes these methods on its bridge thread,
 * not the UI thread.
 */
package web.bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.melnovel.common.utils.DeviceUtils2;
import com.melnovel.common.utils.MmkvStore;

import core.AppContextHolder;

public class JsBridge {
    //定义JS需要调用的方法
    //被JS调用的方法必须加入@JavascriptInterface注解
    private Context context;
    private WebView webView;
    /**
     * Every forwarding method calls this without a null check, so it must be non-null.
     */
    private final JsBridgeListener listener;

    //构造函数
    public JsBridge(Context context,WebView w, JsBridgeListener callback2) {
        webView = w;
        this.context = context;
        listener = callback2;
    }

    @JavascriptInterface
    public void goBackHandler() {
        listener.onClose();
    }

    @JavascriptInterface
    public void fullScreenShowHandler(int type) {
        listener.onProgress(type);
    }

    @JavascriptInterface
    public String getPackageName() {
        return context.getPackageName();
    }

    @JavascriptInterface
    public String getVersion() {
        // Reads the version through the app-wide context holder rather than the context passed in.
        String appVersionName = DeviceUtils2.INSTANCE.getAppVersionName(AppContextHolder.INSTANCE.getContext());
        return appVersionName ;
    }

    @JavascriptInterface
    public String getToken() {
        // Reads the token from the key-value store on each call, so the page sees the current
        // value.
        return MmkvStore.Companion.getMelnoVelToken();
    }

    @JavascriptInterface
    public String getSystem() {
        return "Android";
    }

    @JavascriptInterface
    public void toast(String text) {
        listener.showAlert(text);
    }
    @JavascriptInterface
    public void navigation(String url) {
        listener.showMessage(url);
    }

    @JavascriptInterface
    public void dialog(String title, String desc, String btnText) {
        listener.showConfirmDialog(title, desc, btnText);
    }

    @JavascriptInterface
    public void xxCloseWebview() {
        listener.dismissLoading();

        }

    @JavascriptInterface
    public void xxJoinRoom(String id) {
        listener.enterRoom(id);
    }

    @JavascriptInterface
    public String xxGetUserInfo() {
        // Answers the page's user info request with the result of listener.getToken.
        return listener.getToken();
    }

    @JavascriptInterface
    public String xxLogin() {
        // Returns the result of listener.getRoomId to the page.
        return listener.getRoomId();

    }

    @JavascriptInterface
    public void xxRecharge() {
        listener.onBackPressed2();

    }


}
