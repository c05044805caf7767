/*
 * Reads trimmed text from a TextView, and sets text only on views that are TextViews.
 */
package com.raltedor.toolkit.show;

import android.view.View;
import android.widget.TextView;

/**
 * 控件取值与赋值
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * 控件当前文字，去掉首尾空白
     */
    public static String getViewValue(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * 文字控件显示 text；其他控件不变
     */
    public static void setText(View view, CharSequence text) {
        // Subclasses such as EditText and Button match too. Any other view, or null, is ignored.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
