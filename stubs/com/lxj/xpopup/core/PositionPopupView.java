// Stand-in for the popup library's PositionPopupView (XPopup 2.x API; no registry here serves it): the layout at
// the builder's offsetX/offsetY from the top left of the screen (centred across when isCenterHorizontal).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context, Gravity.TOP | Gravity.START, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    void placeContent() {
        View content = getPopupContentView();
        content.setX(popupInfo.isCenterHorizontal ? (getWidth() - content.getWidth()) / 2f + popupInfo.offsetX
                : popupInfo.offsetX);
        content.setY(popupInfo.offsetY);
    }
}
