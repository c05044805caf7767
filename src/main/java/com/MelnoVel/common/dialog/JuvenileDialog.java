/*
 * Shows a custom-layout material dialog through one shared instance. The dialog has a button that
 * closes it and a text link that opens the juvenile screen through the router. show builds a new
 * dialog on every call, and that dialog's dismiss listener clears the shared instance.
 */
package com.melnovel.common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.raltedor.arouter.core.RouterManager;
import com.raltedor.dialogs.helper.DialogHelper;
import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;

/**
 * Shared dialog with a dismiss button and a link to the juvenile screen. getInstance returns the
 * same object until its dialog is dismissed.
 */
public class JuvenileDialog {
    private static volatile JuvenileDialog instance;
    private MaterialDialog dialog;

    public static JuvenileDialog getInstance() {
        if (instance == null) {
            synchronized (JuvenileDialog.class) {
                if (instance == null) {
                    instance = new JuvenileDialog();
                }
            }
        }
        return instance;
    }

    private static void navigateToJuvenile(Context context, View view) {
        RouterManager.getInstance().build("/module_mine/JuvenileActivity").navigation(context);
    }

    @SuppressLint("DefaultLocale")
    public void show(Context context) {
        dialog =
                new DialogHelper.Builder(context)
                        .customView(R.layout.dialog_juvenile, false)
                        .build();
        // The listeners capture this local copy, so they act on the dialog built by this call even
        // if show runs again and replaces the field.
        final MaterialDialog shown = dialog;
        shown.setOnDismissListener(d -> instance = null);
        View customView = dialog.getCustomView();
        // Without a custom view no listeners are set and the dialog is never shown.
        if (customView != null) {

            ShapeTextView tvDismiss = (ShapeTextView) customView.findViewById(R.id.tv_dismiss);
            TextView tvJuvenile = (TextView) customView.findViewById(R.id.tv_juvenile);

            tvDismiss.setOnClickListener(v -> shown.dismiss());
            // Navigating does not close the dialog.
            tvJuvenile.setOnClickListener(v-> navigateToJuvenile(context, v));
            dialog.show();
        }
    }

}
