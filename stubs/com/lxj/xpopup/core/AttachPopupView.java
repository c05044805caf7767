// Stand-in for the popup library's AttachPopupView (XPopup 2.x API; no registry here serves it): the layout just
// below the builder's atView (or touch point), or above it when there is no room below or the position is Top,
// kept on screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context, Gravity.TOP | Gravity.START, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    void placeContent() {
        int[] host = new int[2];
        getLocationOnScreen(host);
        float left, top, bottom;
        if (popupInfo.atView != null) {
            int[] at = new int[2];
            popupInfo.atView.getLocationOnScreen(at);
            left = at[0];
            top = at[1];
            bottom = at[1] + popupInfo.atView.getHeight();
        } else if (popupInfo.touchPoint != null) {
            left = popupInfo.touchPoint.x;
            top = bottom = popupInfo.touchPoint.y;
        } else {
            return;
        }
        View content = getPopupContentView();
        float x = Math.max(0, Math.min(left - host[0] + popupInfo.offsetX, getWidth() - content.getWidth()));
        float below = bottom - host[1] + popupInfo.offsetY;
        boolean up = popupInfo.popupPosition == PopupPosition.Top
                || (popupInfo.popupPosition != PopupPosition.Bottom && below + content.getHeight() > getHeight());
        content.setX(x);
        content.setY(up ? top - host[1] - content.getHeight() - popupInfo.offsetY : below);
    }
}
