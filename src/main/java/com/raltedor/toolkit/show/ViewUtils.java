package com.raltedor.toolkit.show;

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

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
