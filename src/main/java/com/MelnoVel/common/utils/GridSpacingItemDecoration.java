/*
 * Sets item offsets for a RecyclerView grid. With one span, each item gets left and right insets
 * of half the screen width minus 60 dp, which leaves a centred column. Otherwise the left, right
 * and bottom gaps are chosen by the item's column from spacing and spanCount. top is never set.
 */
package com.melnovel.common.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.common.utils.DeviceUtils2;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The column is the adapter position modulo spanCount, which assumes each item fills
        // exactly one span. A spanCount of 0 throws ArithmeticException here.
        int column = parent.getChildAdapterPosition(view) % spanCount;
        if (spanCount == 1) {
            outRect.left = DeviceUtils2.INSTANCE.getScreenWidth() / 2 - DeviceUtils2.INSTANCE.dpToPx(60.0F);
            outRect.right = DeviceUtils2.INSTANCE.getScreenWidth() / 2 - DeviceUtils2.INSTANCE.dpToPx(60.0F);
        } else {
            if (column == 0) {
                outRect.left = spacing;
                outRect.bottom = spacing;
                outRect.right = spacing;
            } else if (column == 1) {
                // Example with spacing 30 and spanCount 3: column 0 gets left 30 and right 30,
                // column 1 gets left 20 and right 0, and column 2 gets left 10 and right 30.
                outRect.left = spacing * 2 / spanCount;
                outRect.right = spacing - (spacing * 3 / spanCount);
                outRect.bottom = spacing;
            } else {
                outRect.left = spacing / spanCount;
                outRect.right = spacing;
                outRect.bottom = spacing;
            }
        }
    }
}
