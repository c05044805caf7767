/*
 * Hides the soft keyboard for the window that holds a given view.
 */
package com.raltedor.toolkit.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public final class KeyBoardUtils {

    private KeyBoardUtils() {
    }

    /**
     * 关闭 view 所在窗口的软键盘
     */
    public static void closeKeybord(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing input method service or a null view makes this a no-op. Flags 0 sets no
        // restrictions on hiding.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
