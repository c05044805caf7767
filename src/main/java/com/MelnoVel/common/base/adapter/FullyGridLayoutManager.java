/*
 * Grid layout manager that measures its own size from its items, so a RecyclerView using it takes
 * the full height or width of its content. onMeasure walks every item and calls measureItem to
 * measure each one through the recycler into a shared two-slot array. It then sums one item per
 * row or column and lets an exact parent size win.
 */
package com.melnovel.common.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclewview 嵌套就会自动展开
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Shared scratch array: slot 0 holds the last measured width and slot 1 the height, both
     * including margins; a skipped or failed measurement leaves the old values here.
     */
    private int[] measurements = new int[2];
    private int measuredWidth;
    private int measuredHeight;

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Measures the item at position with the parent specs minus this manager's padding and the
     * child's layout params, writes width and height plus margins into result, and returns the
     * view to the recycler. A position at or past the item count, or any exception, leaves result
     * as it was.
     */
    private void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] result) {
        if (position < getItemCount()) {
            try {
                View child = recycler.getViewForPosition(position);
                if (child != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams)child.getLayoutParams();
                    child.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width), ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height));
                    result[0] = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    result[1] = child.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    recycler.recycleView(child);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setMeasuredHeight(int measuredHeight) {
        this.measuredHeight = measuredHeight;
    }

    public void setMeasuredWidth(int measuredWidth) {
        this.measuredWidth = measuredWidth;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // With no items the loop does not run, so both sizes stay 0 unless a spec is EXACTLY;
        // AT_MOST and UNSPECIFIED keep the summed values.
        int width = 0;
        int height = 0;
        int count = this.getItemCount();
        int span = this.getSpanCount();

        // Grid size is summed from one item per row or column. Horizontal example
        // with 7 items and span 3: items 0, 3 and 6 add to width, and height comes from item 0
        // alone.
        for(int i = 0; i < count; ++i) {
            this.measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), this.measurements);
            if (this.getOrientation() == HORIZONTAL) {
                if (i % span == 0) {
                    width += this.measurements[0];
                }

                if (i == 0) {
                    height = this.measurements[1];
                }
            } else {
                // Vertical example with 5 items of 100 by 50 pixels each and span 2: items 0, 2
                // and 4 start rows, so height is 150 and width is 100.
                if (i % span == 0) {
                    height += this.measurements[1];
                }

                if (i == 0) {
                    width = this.measurements[0];
                }
            }
        }
        // An exact parent size replaces the summed one.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }

        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredHeight(height);
        setMeasuredWidth(width);
        this.setMeasuredDimension(width, height);
    }
}
