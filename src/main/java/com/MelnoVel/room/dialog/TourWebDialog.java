/*
 * Shows a web page inside a dialog with a close button, through a lazily created shared instance.
 * showUrl builds a new dialog, sets up the WebView via WebViewHelper, loads the given address and
 * shows it. Closing by the button or any other dismissal clears the shared instance, so the next
 * getInstance() returns a new object.
 */
package com.melnovel.room.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.raltedor.dialogs.helper.DialogHelper;

import com.MelnoVel.app.R;

import web.bridge.WebViewHelper;

/**
 * 加载网页的对话框
 */
public class TourWebDialog {

    private static volatile TourWebDialog instance;
    private MaterialDialog dialog;

    public static TourWebDialog getInstance() {
        if (instance == null) {
            synchronized (TourWebDialog.class) {
                if (instance == null) {
                    instance = new TourWebDialog();
                }
            }
        }
        return instance;
    }

    private void onDismiss(DialogInterface dialog) {
        dismissDialog();
    }

    private void onCloseClick(View view) {
        if (dialog != null) {
            dismissDialog();
        }
    }

    /**
     * Both close paths end here. dialog must already be set, and clearing the instance after
     * dismissing lets a new one be created later.
     */
    private void dismissDialog() {
        dialog.dismiss();
        instance = null;
    }

    /**
     * 加载网页对话框。
     *
     * @param context 上下文环境
     * @param url 地址
     */
    @SuppressLint("DefaultLocale")
    public void showUrl(Context context, String url) {
        // Built fresh on every call. The dialog is shown only when the custom view exists, with
        // its padding zeroed so the WebView fills it.
        dialog = new DialogHelper.Builder(context)
                .dismissListener(this::onDismiss)
                .customView(R.layout.dialog_web, false)
                .customAutoWidth(true)
                .build();
        View view = dialog.getCustomView();
        if (view != null) {
            view.setPadding(0, 0, 0, 0);
            WebView webView = view.findViewById(R.id.web_view);
            RelativeLayout closeButton = view.findViewById(R.id.web_close_button);
            WebViewHelper.INSTANCE.configure(context, webView, null);
            webView.loadUrl(url);
            closeButton.setOnClickListener(this::onCloseClick);
            dialog.show();
        }
    }
}
