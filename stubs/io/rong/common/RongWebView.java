package io.rong.common;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** Stand-in for the IM kit's web view: a plain WebView. */
public class RongWebView extends WebView {
    public RongWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
