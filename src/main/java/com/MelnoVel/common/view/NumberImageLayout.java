/*
 * Shows a digit string as a centred, left-to-right row of digit images. setNumberString replaces
 * all children with one inner row that has an ImageView per character, tagged with its drawable
 * id. A posted scaleChildren then sizes each image to this layout's height, keeping the drawable's
 * aspect ratio. The call order matters: scaling reads the tags that setNumberString stored.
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

public class NumberImageLayout extends LinearLayout {

    /**
     * Empty at start, so an initial empty string is treated as already shown and builds nothing.
     */
    private String numberString = "";

    public NumberImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);//居中
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }

    public void setNumberString(String numStr) {
        // Returning early for the same string avoids recreating every ImageView and decoding the
        // bitmaps again.
        if (this.numberString.equals(numStr)) return;
        this.numberString = numStr;
        this.removeAllViews();

        LinearLayout linearLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        // 5 raw pixels of horizontal padding on each side of the row.
        linearLayout.setPadding(5,0,5,0);
        linearLayout.setLayoutParams(ll_params);


        char[] charArray = this.numberString.toCharArray();
        for (char ch : charArray) {
            // Non-digit characters map outside 0–9, so getDrawableId returns 0 for them.
            int number = Character.getNumericValue(ch);
            ImageView img = new ImageView(getContext());
            img.setImageResource(getDrawableId(number));
            img.setTag(getDrawableId(number));
            img.setScaleType(ImageView.ScaleType.FIT_CENTER); // 保持图片比例并填充高度
            linearLayout.addView(img);
        }
        this.addView(linearLayout);
        // Posted so the height is known when scaling runs; a height of 0 at that moment leaves the
        // images at their wrap-content size.
        post(() -> scaleChildren(linearLayout));
    }

    /**
     * Decodes each tagged drawable only for its width and height; if decoding yields null, that
     * image keeps its size.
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
                    // Example: a height of 48 and a 24×40 bitmap give 48 × 24 / 40 = 28.8,
                    // truncated to 28 px.
                    int newWidth = (int) ((float) targetHeight * bitmap.getWidth() / bitmap.getHeight()); // ✅ 根据比例适配宽度
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                    layoutParams.height = targetHeight;
                    layoutParams.width = newWidth;
                    img.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Maps 0–9 to the number digit drawables and returns 0 for any other value.
     */
    private int getDrawableId(int n) {
        switch (n) {
            case 0:
                return R.drawable.numberDigit0;
            case 1:
                return R.drawable.numberDigit1;
            case 2:
                return R.drawable.numberDigit2;
            case 3:
                return R.drawable.numberDigit3;
            case 4:
                return R.drawable.numberDigit4;
            case 5:
                return R.drawable.numberDigit5;
            case 6:
                return R.drawable.numberDigit6;
            case 7:
                return R.drawable.numberDigit7;
            case 8:
                return R.drawable.numberDigit8;
            case 9:
                return R.drawable.numberDigit9;
        }
        return 0;
    }

}
