/*
 * Shows the user agreement page in a web view inside a dimmed custom dialog, reached through a
 * lazily created singleton. showAgreement builds a new dialog on each call, first dismissing any
 * dialog still showing. It then makes the title bar the close control and loads the page before
 * showing it. Dismissal clears the static instance so that the next getInstance call starts over.
 * The listener first checks that the dismissed dialog and the instance are still the current ones,
 * so dismissing a replaced dialog leaves a newer instance in place.
 */
package com.melnovel.mine.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.raltedor.dialogs.helper.DialogHelper;

import com.MelnoVel.app.R;

import web.bridge.WebViewHelper;

public class AgreementDialog {

    /**
     * volatile, so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile AgreementDialog instance;
    private MaterialDialog dialog;

    public static AgreementDialog getInstance() {
        if (instance == null) {
            synchronized (AgreementDialog.class) {
                if (instance == null) {
                    instance = new AgreementDialog();
                }
            }
        }
        return instance;
    }

    private void onCloseClick(View view) {
        if (dialog != null) {
            dismissDialog();
        }
    }

    private void dismissDialog() {
        dialog.dismiss();
        instance = null;
    }

    @SuppressLint("DefaultLocale")
    public void showAgreement(Context context) {
        // Each call closes any dialog still open, then builds a new one in its place.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new DialogHelper.Builder(context)
                .dimAmount(0.4f)
                .customView(R.layout.dialogAgreement, false)
                .customAutoWidth(true)
                .build();
        dialog.setOnDismissListener(d -> {
            if (d == dialog && instance == this) {
                instance = null;
            }
        });

        View view = dialog.getCustomView();
        // If the builder produced no custom view, nothing is wired and the dialog is never shown.
        if (view != null) {
            RelativeLayout layout_title = (RelativeLayout) view.findViewById(R.id.layoutTitle);
            layout_title.setOnClickListener(this::onCloseClick);
            WebView webView = (WebView) view.findViewById(R.id.webView);
            //注入WebView配置
            WebViewHelper.INSTANCE.configure(context, webView, null);
            webView.loadUrl("https://protocol.example/h5_lnik.html?id=41");
            dialog.show();
        }
    }

}
