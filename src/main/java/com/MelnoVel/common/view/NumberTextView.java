/*
 * Text view that draws its text in the DIN-Medium font, loaded from the app assets each time an
 * instance is constructed.
 */
package com.melnovel.common.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NumberTextView extends AppCompatTextView {
    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyTypeface(context);
    }

    private void applyTypeface(Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Medium.ttf");
        setTypeface(typeface);
    }
}
