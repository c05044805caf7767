/*
 * WebView clipped to a rounded rectangle with 30 dp corners: onSizeChanged records the size, and
 * onDraw clips the canvas to that rectangle before the page draws.
 */
package com.melnovel.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.melnovel.common.utils.DeviceUtils2;

public class RoundWebView2 extends WebView {
    private Path path = new Path();
    private int width;
    private int height;
    /**
     * Eight values, an x and a y radius per corner, in the Path.addRoundRect order that starts at
     * the top-left and goes clockwise.
     */
    private float[] radii;
    public RoundWebView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        int px = DeviceUtils2.INSTANCE.dpToPx(context, 30f);
        radii = new float[]{
                px,px, // 左上角 x、y
                px,px, // 右上角 x、y
                px,px, // 右下角 x、y
                px,px  // 左下角 x、y
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int x = getScrollX();
        int y = getScrollY();
        path.reset();
        // The rectangle starts at the scroll offset because the canvas is translated by the
        // scroll, so the rounded edges stay on the visible area as the page scrolls.
        path.addRoundRect(x,y,x + width ,y + height, radii, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }
}
