/*
 * Hosts a web page in a bottom popup and acts as the JavaScript bridge listener for it. onCreate
 * sizes the container, then loadWebPage configures the WebView with this object as listener and
 * loads the url. Bridge messages are parsed as navigation entities and routed to the app's
 * navigator, and a close request is passed to the finish listener. The WebView is torn down in
 * onDestroy, and most other bridge calls do nothing.
 */
package com.melnovel.common.utils.dialog.view.room;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.melnovel.common.entity.WebNavigationEntity;
import com.melnovel.common.utils.EntityNavigator;
import com.lxj.xpopup.core.BottomPopupView;

import app.json.GsonProvider;
import com.melnovel.common.utils.DeviceUtils2;

import com.MelnoVel.app.R;

import web.bridge.JsBridgeListener;
import web.bridge.WebViewHelper;

/**
 * 公共的 Web 交互頁
 */
public class MengXinWebView extends BottomPopupView implements JsBridgeListener {
    private final Context context;
    private final String url;
    private WebView webView;
    private OnFinishWebListener finishListener;

    public MengXinWebView(@NonNull Context context, String url) {
        super(context);
        this.context = context;
        this.url = url;
    }

    /**
     * onCreated方法中运行
     */
    private void initView() {
        webView = findViewById(R.id.webView);
        LinearLayout content = findViewById(R.id.webContainer);
        // The container is 638dp tall when the url matches this one fixed address exactly, and
        // 500dp for any other url.
        if (url.equals("https://protocol.example/h5_lnik.html?id=90")) {
            int height = DeviceUtils2.INSTANCE.dpToPx(638.0F);
            content.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
            ));
        } else {
            int height = DeviceUtils2.INSTANCE.dpToPx(500.0F);
            content.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
            ));
        }
    }

    /**
     * Optional; without it, close requests from the page are ignored.
     */
    public void setOnFinishWebListener(OnFinishWebListener listener) {
        finishListener = listener;
    }

    @Override
    public void onBackPressed2() {
    }

    @Override
    public String getToken() {
        return "";
    }

    /**
     * 取得布局
     *
     * @return 畫面
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.mengXinWeb;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        loadWebPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.stopLoading();
            // Loading is stopped before destroy, and the field is cleared so that a repeat call
            // skips this block.
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onClose() {
        // Only forwards the request; the popup does not dismiss itself here.
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    @Override
    public void showMessage(String msg) {
        // The message is JSON read into a navigation entity; when parsing gives null, nothing
        // happens.
        WebNavigationEntity webNavigationEntity = GsonProvider.INSTANCE.getGson().fromJson(msg, WebNavigationEntity.class);
        if (webNavigationEntity != null) {
            EntityNavigator.Companion.getInstance().navigate(context, webNavigationEntity, false);
        }
    }

    @Override
    public void showAlert(String msg) {}

    @Override
    public void showConfirmDialog(String paymentLink, String msg, String schemeType) {}

    @Override
    public void enterRoom(String roomId) {}

    @Override
    public String getRoomId() { return ""; }

    /**
     * Must follow initView, since webView is found there. configure is called before loadUrl, so
     * the helper's setup is done before the first page starts loading.
     */
    public void loadWebPage() {
        WebViewHelper.INSTANCE.configure(context, webView, this);
        webView.loadUrl(url);
    }

    public interface OnFinishWebListener {
        void onFinish();
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onProgress(int progress) {

    }
}
