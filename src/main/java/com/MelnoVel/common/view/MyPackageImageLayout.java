/*
 * Renders a digit string as a centred horizontal row of images. setNumberString rebuilds a single
 * inner LinearLayout that holds one ImageView per character, each tagged with its drawable id. It
 * then posts scaleChildren, so that once this layout has a height every image is resized to that
 * height, with a width that keeps the bitmap's aspect ratio. Layout direction is forced
 * left-to-right so digits keep their order in right-to-left locales.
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

public class MyPackageImageLayout extends LinearLayout {

    /**
     * Starts empty, so the first call with a non-empty string builds the row, while a first call
     * with an empty string returns at once.
     */
    private String numberString = "";

    public MyPackageImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPackageImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);//居中
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }

    public void setNumberString(String numStr) {
        // Skipping an identical string avoids rebuilding the row and decoding the bitmaps again
        // for a value that is already shown.
        if (this.numberString.equals(numStr)) return;
        this.numberString = numStr;
        this.removeAllViews();

        LinearLayout linearLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        // 10 raw pixels of horizontal padding on each side of the row.
        linearLayout.setPadding(10,0,10,0);
        linearLayout.setLayoutParams(ll_params);


        char[] charArray = this.numberString.toCharArray();
        for (char ch : charArray) {
            // Decimal digits give 0–9; other characters give values that getDrawableId does not
            // list, so it returns 0 for them.
            int number = Character.getNumericValue(ch);
            ImageView img = new ImageView(getContext());
            img.setImageResource(getDrawableId(number));
            img.setTag(getDrawableId(number));
            img.setScaleType(ImageView.ScaleType.FIT_CENTER); // 保持图片比例并填充高度
            linearLayout.addView(img);
        }
        this.addView(linearLayout);
        // Deferred with post so scaleChildren reads getHeight() after measurement; if the height
        // is still 0 then, the images keep their wrap-content size.
        post(() -> scaleChildren(linearLayout));
    }

    /**
     * The tag holds the drawable id, so each bitmap is decoded here only to read its dimensions; a
     * null bitmap leaves that image unscaled.
     */
    private void scaleChildren(LinearLayout linearLayout) {
        int targetHeight = getHeight();
        if (targetHeight > 0) { // ✅ 确保高度有效
            for (int n = 0; n < linearLayout.getChildCount(); n++) {
                View view = linearLayout.getChildAt(n);
                if (view instanceof ImageView) {
                    ImageView img = (ImageView) view;
                    int redId = (int) img.getTag();
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), redId);
                    if (bitmap == null) continue;
                    // Example: a height of 60 and a 30×50 bitmap give 60 × 30 / 50 = 36 px; the
                    // float math keeps the ratio and the cast truncates it.
                    int newWidth = (int) ((float) targetHeight * bitmap.getWidth() / bitmap.getHeight()); // ✅ 根据比例适配宽度
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                    layoutParams.height = targetHeight;
                    layoutParams.width = newWidth;
                    img.setLayoutParams(layoutParams);
                }
            }
        }
    }

    private int getDrawableId(int n) {
        switch (n) {
            case 0:
                return R.drawable.packageDigit0;
            case 1:
                return R.drawable.packageDigit1;
            case 2:
                return R.drawable.packageDigit2;
            case 3:
                return R.drawable.packageDigit3;
            case 4:
                return R.drawable.packageDigit4;
            case 5:
                return R.drawable.packageDigit5;
            case 6:
                return R.drawable.packageDigit6;
            case 7:
                return R.drawable.packageDigit7;
            case 8:
                return R.drawable.packageDigit8;
            case 9:
                return R.drawable.packageDigit9;
        }
        return 0;
    }

}
