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
    public static JsBridgeListener callback;

    //构造函数
    public JsBridge(Context context,WebView w, JsBridgeListener callback2) {
        webView = w;
        this.context = context;
        callback = callback2;
    }

    @JavascriptInterface
    public void goBackHandler() {
        callback.onClose();
    }

    @JavascriptInterface
    public void fullScreenShowHandler(int type) {
        callback.onProgress(type);
    }

    @JavascriptInterface
    public String getPackageName() {
        return context.getPackageName();
    }

    @JavascriptInterface
    public String getVersion() {
        String appVersionName = DeviceUtils2.INSTANCE.getAppVersionName(AppContextHolder.INSTANCE.getContext());
        return appVersionName ;
    }

    @JavascriptInterface
    public String getToken() {
        return MmkvStore.Companion.getMelnoVelToken();
    }

    @JavascriptInterface
    public String getSystem() {
        return "Android";
    }

    @JavascriptInterface
    public void toast(String text) {
        callback.showAlert(text);
    }
    @JavascriptInterface
    public void navigation(String url) {
        callback.showMessage(url);
    }

    @JavascriptInterface
    public void dialog(String title, String desc, String btnText) {
        callback.showConfirmDialog(title, desc, btnText);
    }

    @JavascriptInterface
    public void xxCloseWebview() {
        callback.dismissLoading();

        }

    @JavascriptInterface
    public void xxJoinRoom(String id) {
        callback.enterRoom(id);
    }

    @JavascriptInterface
    public String xxGetUserInfo() {
        return callback.getToken();
    }

    @JavascriptInterface
    public String xxLogin() {
        return callback.getRoomId();

    }

    @JavascriptInterface
    public void xxRecharge() {
        callback.onBackPressed2();

    }


}
