// Stand-in for the popup library's XPopupUtils (XPopup 2.x API; no registry here serves it): sizes a popup's
// content from the builder's width, height and their limits.
package com.lxj.xpopup.util;

import android.view.ViewGroup;

public final class XPopupUtils {
    private XPopupUtils() {
    }

    /** A given size is taken, capped by its limit; without one the content keeps its size, capped likewise. */
    public static void applyPopupSize(ViewGroup content, int maxWidth, int maxHeight, int popupWidth, int popupHeight,
                                      Runnable afterApplySize) {
        ViewGroup.LayoutParams params = content.getLayoutParams();
        params.width = size(params.width, popupWidth, maxWidth);
        params.height = size(params.height, popupHeight, maxHeight);
        content.setLayoutParams(params);
        if (afterApplySize != null) {
            afterApplySize.run();
        }
    }

    /** Lifts the popup's content so that its bottom clears a keyboard of the given height (when the popup allows it). */
    public static void moveUpToKeyboard(int keyboardHeight, com.lxj.xpopup.core.BasePopupView pv) {
        if (pv.popupInfo == null || !pv.popupInfo.isMoveUpToKeyboard) return;
        android.view.View content = pv.getPopupContentView();
        if (content == null) return;
        int[] loc = new int[2];
        content.getLocationOnScreen(loc);
        int screenHeight = pv.getResources().getDisplayMetrics().heightPixels;
        int overlap = loc[1] - (int) content.getTranslationY() + content.getHeight() - (screenHeight - keyboardHeight);
        content.setTranslationY(overlap > 0 ? -overlap : 0);
    }

    private static int size(int current, int wanted, int max) {
        int size = wanted > 0 ? wanted : current;
        return max > 0 && size > max ? max : size;
    }
}
