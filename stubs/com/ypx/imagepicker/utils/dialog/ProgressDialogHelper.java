// Stand-in for the image picker's ProgressDialogHelper (com.ypx.imagepicker; no registry here serves it): one
// modal progress dialog with a message, shown over an Activity and dismissed.
package com.ypx.imagepicker.utils.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

public final class ProgressDialogHelper {
    private static ProgressDialog dialog;

    private ProgressDialogHelper() {
    }

    public static void show(Activity activity, String message) {
        dismiss();
        if (activity.isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
