/*
 * Shows the protocol page in a web view inside a dimmed custom dialog, reached through a lazily
 * created singleton. Each showProtocol call builds and shows a new dialog, and its close icon
 * dismisses that dialog. Dismissal clears the static instance only if it is still this object, so
 * the next getInstance call creates a new one.
 */
package com.melnovel.mine.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.raltedor.dialogs.helper.DialogHelper;

import com.MelnoVel.app.R;

import web.bridge.WebViewHelper;

public class ProtocolDialog {

    private static volatile ProtocolDialog instance;
    private MaterialDialog dialog;

    public static ProtocolDialog getInstance() {
        if (instance == null) {
            synchronized (ProtocolDialog.class) {
                if (instance == null) {
                    instance = new ProtocolDialog();
                }
            }
        }
        return instance;
    }

    @SuppressLint("DefaultLocale")
    public void showProtocol(Context context) {
        dialog = new DialogHelper.Builder(context)
                .dimAmount(0.4f)
                .customView(R.layout.dialogProtocol, false)
                .customAutoWidth(true)
                .build();

        View view = dialog.getCustomView();
        if (view != null) {
            ImageView imageView = view.findViewById(R.id.ivClose);
            WebView webView = ( WebView ) view.findViewById(R.id.webView);
            //注入WebView配置
            WebViewHelper.INSTANCE.configure(context, webView, null);
            webView.loadUrl("https://protocol.example/h5_lnik.html?id=57.html");

            // Captured in a final local so the close click dismisses the dialog built by this
            // call, even if a later call reassigns the field.
            final MaterialDialog shown = dialog;
            imageView.setOnClickListener(v -> shown.dismiss());
            dialog.setOnDismissListener(d -> {
                if (instance == this) {
                    instance = null;
                }
            });
            dialog.show();
        }
    }

}
