/*
 * Shows text in one bold font loaded from the app's assets, and logs rather than rethrows
 * exceptions raised while drawing. The Typeface is kept in a static field, so the asset is read
 * once per process and shared by every instance.
 */
package com.melnovel.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.raltedor.toolkit.log.LogUtils;

/*
 * 使用自定义字体显示的 TextView
 */
public class TypefaceTextView extends AppCompatTextView {

    private static Typeface typeface;

    public TypefaceTextView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        loadFont(context, attrs);
    }

    private void loadFont(Context context, AttributeSet attrs) {

        // The first instance creates the Typeface; later instances reuse it without reading the
        // asset again.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSansHans-Bold.ttf");
        }
        setTypeface(typeface);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An exception from the normal draw is caught and logged, so that frame may be left partly
        // drawn instead of crashing the app.
        try {
            super.onDraw(canvas);

        } catch (Exception e) {
            LogUtils.e("TypefaceTextView", e.getMessage());
        }
    }

}
