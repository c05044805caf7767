// Stand-in for the popup library's DrawerPopupView (XPopup 2.x API; no registry here serves it): the layout down
// one side of the screen (left, or right when the builder's popupPosition is Right), sliding in from it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context, Gravity.START, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void doMeasure() {
        super.doMeasure();
        boolean right = popupInfo.popupPosition == PopupPosition.Right;
        ((LayoutParams) getPopupContentView().getLayoutParams()).gravity = right ? Gravity.END : Gravity.START;
        defaultAnimation = right ? PopupAnimation.TranslateFromRight : PopupAnimation.TranslateFromLeft;
    }
}
