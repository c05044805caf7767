/*
 * Hosts a web page in a bottom popup at the layout's own size and serves as its JavaScript bridge
 * listener. onCreate finds the WebView, and then loadWebPage configures it with this object as
 * listener and loads the url. Navigation messages from the page are parsed and routed to the app's
 * navigator, and the WebView is torn down in onDestroy. The other bridge calls, including close,
 * do nothing.
 */
package com.melnovel.common.utils.dialog.view.room;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.melnovel.common.entity.WebNavigationEntity;
import com.melnovel.common.utils.EntityNavigator;
import com.lxj.xpopup.core.BottomPopupView;

import app.json.GsonProvider;

import com.MelnoVel.app.R;

import web.bridge.JsBridgeListener;
import web.bridge.WebViewHelper;

/**
 * 公共的 Web 交互頁
 */
public class TurnTableWebView extends BottomPopupView implements JsBridgeListener {
    private final Context context;
    private final String url;
    private WebView webView;

    public TurnTableWebView(@NonNull Context context, String url) {
        super(context);
        this.context = context;
        this.url = url;
    }

    /**
     * onCreated方法中运行
     */
    private void initView() {
        webView = findViewById(R.id.webView);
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
        return R.layout.turnTableWeb;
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
        // Stops loading before destroy and clears the field, so a second call skips this block.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Close requests from the page are ignored; there is no finish listener here.
     */
    @Override
    public void onClose() {

    }

    @Override
    public void showMessage(String msg) {
        // Parses the JSON message; a null result means no navigation.
        WebNavigationEntity webNavigationEntity = GsonProvider.INSTANCE.getGson().fromJson(msg, WebNavigationEntity.class);
        if (webNavigationEntity != null) {
            EntityNavigator.Companion.getInstance().navigate(context, webNavigationEntity, false);
        }
    }

    @Override
    public void showAlert(String msg) {
    }

    @Override
    public void showConfirmDialog(String paymentLink, String msg, String schemeType) {
    }

    @Override
    public void enterRoom(String roomId) {

    }

    /**
     * Needs initView first, as webView is found there.
     */
    public void loadWebPage() {
        WebViewHelper.INSTANCE.configure(context, webView, this);
        webView.loadUrl(url);
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public String getRoomId() {
        return "";
    }
}
