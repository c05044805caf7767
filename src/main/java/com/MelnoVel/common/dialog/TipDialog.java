/*
 * Shows a tip dialog with an optional title and body and one confirm area, through a shared
 * instance. Callers chain setTitle and setContent on getInstance before show. The texts live on
 * the instance, and dismiss clears the shared instance, so the next getInstance starts with
 * neither text set.
 */
package com.melnovel.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.raltedor.dialogs.helper.DialogHelper;

import com.MelnoVel.app.R;

public class TipDialog {
    private static volatile TipDialog instance;
    private MaterialDialog dialog;
    private String content;
    private String title;

    public static TipDialog getInstance() {
        if (instance == null) {
            synchronized (TipDialog.class) {
                if (instance == null) {
                    instance = new TipDialog();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on any dismissal of the dialog, so the shared instance is cleared even when the dialog
     * closes without a tap on the confirm area.
     */
    private void onDismiss(DialogInterface dialog) {
        dismiss();
    }

    private void onCancelClick(View v) {
        if (dialog != null) {
            dismiss();
        }
    }

    private void dismiss() {
        dialog.dismiss();
        instance = null;
    }

    public void show(Context context) {
        dialog =
                new DialogHelper.Builder(context)
                        .dimAmount(0.4f)
                        .customView(R.layout.dialog_tip, false)
                        .customAutoWidth(true)
                        .dismissListener(this::onDismiss)
                        .build();
        View customView = dialog.getCustomView();
        if (customView != null) {
            RelativeLayout mRlOk = (RelativeLayout) customView.findViewById(R.id.rl_ok);
            TextView title = (AppCompatTextView) customView.findViewById(R.id.tv_title);
            TextView content = (AppCompatTextView) customView.findViewById(R.id.tv_content);
            // A null or empty title or content leaves the text that the layout already holds.
            if (!TextUtils.isEmpty(this.title)){
                title.setText(this.title);
            }
            if (!TextUtils.isEmpty(this.content)){
                content.setText(this.content);
            }
            // Tapping the confirm area closes the dialog through the same dismiss path the
            // listener uses.
            mRlOk.setOnClickListener(this::onCancelClick);
            dialog.show();
        }
    }

    public TipDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public TipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

}
