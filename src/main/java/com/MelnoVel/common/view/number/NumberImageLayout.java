/*
 * Shows a numeric string as a horizontal row of digit images. setNumberString rebuilds one inner
 * LinearLayout that holds one ImageView per character and tags each view with its drawable id. It
 * then posts scaleImages so that, once this layout has a height, every digit is sized to that
 * height, with its width kept at the bitmap's aspect ratio. Layout direction is fixed
 * left-to-right so the digits keep their reading order in right-to-left locales.
 */
package com.melnovel.common.view.number;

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
     * Last string shown. It starts empty, so a first call with an empty string builds nothing and
     * returns early.
     */
    private String numberText = "";

    public NumberImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    /**
     * Maps a digit value 0–9 to its image. Any other value, such as -1 from
     * Character.getNumericValue for a non-digit, gives 0, which is not a resource id.
     */
    private int getDrawableRes(int num) {
        switch (num) {
            case 0:
                return R.drawable.digit0;
            case 1:
                return R.drawable.digit1;
            case 2:
                return R.drawable.digit2;
            case 3:
                return R.drawable.digit3;
            case 4:
                return R.drawable.digit4;
            case 5:
                return R.drawable.digit5;
            case 6:
                return R.drawable.digit6;
            case 7:
                return R.drawable.digit7;
            case 8:
                return R.drawable.digit8;
            case 9:
                return R.drawable.digit9;
            default:
                return 0;
        }
    }

    /**
     * Reads each child's source bitmap through the id stored in its tag rather than from its
     * drawable. Example: a height of 60 and a 30x45 bitmap give a width of 60*30/45 = 40. Nothing
     * is resized while the height is still 0, and any exception stops the remaining children from
     * being resized.
     */
    private void scaleImages(LinearLayout layout) {
        try {
            int myHeight = getHeight();
            if (myHeight > 0) {
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View child = layout.getChildAt(i);
                    if (child instanceof ImageView) {
                        ImageView imageView = (ImageView) child;
                        int resId = (int) imageView.getTag();
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
                        if (bitmap == null) {
                            continue;
                        }
                        /*高度确定，计算实际的宽度*/
                        int newWidth = (int) ((float) myHeight * bitmap.getWidth() / bitmap.getHeight());
                        /*使用LinearLayout.LayoutParams而不是通用的LayoutParams*/
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        params.height = myHeight;
                        params.width = newWidth;
                        imageView.setLayoutParams(params);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void setNumberString(String numberString) {
        // Unchanged text keeps the existing views and skips the rebuild and rescale. numberString
        // must be non-null because its chars are read below.
        if (numberText.equals(numberString)) {
            return;
        }
        numberText = numberString;
        removeAllViews();
        LinearLayout numberLayout = new LinearLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        // Adds 5 px of horizontal padding on each side of the digit row.
        int number = 5;
        numberLayout.setPadding(number,0,number,0);
        numberLayout.setLayoutParams(layoutParams);
        char[] chars = numberText.toCharArray();
        for (char c : chars) {
            int num = Character.getNumericValue(c);
            ImageView mImageView = new ImageView(getContext());
            mImageView.setImageResource(getDrawableRes(num));
            /*对于图片，我们可以在ImageView的tag属性中存储资源ID，而不是从getDrawable()获取ResId*/
            mImageView.setTag(getDrawableRes(num));
            mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            numberLayout.addView(mImageView);
        }
        addView(numberLayout);
        // Posted so it runs after a layout pass, when getHeight reports the real height instead of
        // 0.
        post(() -> scaleImages(numberLayout));
    }

}
