// Stand-in for the popup library's BottomPopupView (XPopup 2.x API; no registry here serves it): the layout
// across the bottom of the screen, sliding up on show.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupAnimation;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        defaultAnimation = PopupAnimation.TranslateFromBottom;
    }
}
