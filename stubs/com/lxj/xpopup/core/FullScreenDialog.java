// Stand-in for the popup library's FullScreenDialog (XPopup 2.x API; no registry here serves it): the transparent,
// full-screen dialog window over the Activity that holds one popup view, and passes the back key to it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class FullScreenDialog extends Dialog {
    private final BasePopupView popupView;

    FullScreenDialog(Activity activity, BasePopupView popupView) {
        super(activity);
        this.popupView = popupView;
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(popupView);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        popupView.backPressed();
    }
}
