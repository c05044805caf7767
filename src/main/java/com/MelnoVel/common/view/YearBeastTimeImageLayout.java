/*
 * Shows a string as a row of digit images. setNumberString rebuilds the children as one inner
 * LinearLayout holding one ImageView per character, each tagged with its drawable resource ID. A
 * posted call to scaleImagesToHeight then decodes each tagged drawable and resizes its view to
 * this layout's height while keeping the aspect ratio. The layout is forced left to right so the
 * digits keep the string's order under right-to-left locales.
 */
package com.melnovel.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.MelnoVel.app.R;

/**
 * 用数字图片展示时间
 */
public class YearBeastTimeImageLayout extends LinearLayout {

    private String numberString = "";

    public YearBeastTimeImageLayout(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public YearBeastTimeImageLayout(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    private int drawableForDigit(int digit) {

        switch (digit) {
            // Character.getNumericValue returns -1 for characters with no numeric value, such as
            // ':', so every such character gets this drawable.
            case -1:
                return R.drawable.HOME_YEAR_BEASTTIME_NUM__;
            case 0:
                return R.drawable.HOME_YEAR_BEASTTIME_NUM_0;
            case 1:
                return R.drawable.HOME_YEAR_BEASTTIME_NUM_1;
            case 2:
                return R.drawable.HOME_YEAR_BEASTTIME_NUM_2;
            case 3:
                return R.drawable.HOME_YEAR_BEASTTIME_NUM_3;
            case 4:
                return R.drawable.HOME_YEAR_BEASTTIME_NUM_4;
            case 5:
                return R.drawable.HOME_YEAR_BEASTTIME_NUM_5;
            case 6:
                return R.drawable.HOME_YEAR_BEASTTIME_NUM_6;
            case 7:
                return R.drawable.HOME_YEAR_BEASTTIME_NUM_7;
            case 8:
                return R.drawable.HOME_YEAR_BEASTTIME_NUM_8;
            case 9:
                return R.drawable.HOME_YEAR_BEASTTIME_NUM_9;
            // Any other value, such as 10 for 'a' or -2 for some fraction characters, returns -1
            // rather than a drawable.
            default:
                return -1;
        }
    }

    private void scaleImagesToHeight(LinearLayout layout) {

        // Height is 0 before the first layout, and in that case no view is resized.
        int height = getHeight();
        if (height > 0) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                View view = layout.getChildAt(i);
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    // The tag is the Integer stored in setNumberString, so the cast holds for the
                    // views built there.
                    Integer resId = (Integer) imageView.getTag();

                    // Each bitmap is decoded only to read its width and height.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
                    if (bitmap != null) {
                        // The width keeps the bitmap's ratio: height 60 with a 40x80 bitmap gives
                        // 60 * 40 / 80 = 30.
                        int newWidth = (int) ((float) height * bitmap.getWidth() / bitmap.getHeight());
                        LayoutParams params = (LayoutParams) imageView.getLayoutParams();
                        params.height = height;
                        params.width = newWidth;
                        imageView.setLayoutParams(params);
                    }
                }
            }
        }
    }

    public void setNumberString(String numberString) {

        // An unchanged string skips the rebuild; because the field starts as "", a first call with
        // "" also does nothing.
        if (this.numberString.equals(numberString)) return;
        this.numberString = numberString;
        removeAllViews();

        LinearLayout layout = new LinearLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT
        );
        // This padding is in raw pixels, not dp.
        layout.setPadding(5, 0, 5, 0);
        layout.setLayoutParams(layoutParams);

        char[] digits = this.numberString.toCharArray();
        for (char digit : digits) {
            int number = Character.getNumericValue(digit);
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(drawableForDigit(number));
            imageView.setTag(drawableForDigit(number));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            layout.addView(imageView);
        }

        addView(layout);

        // Posting defers the scaling so that getHeight reports a laid-out size rather than 0.
        post(() -> scaleImagesToHeight(layout));

    }
}
