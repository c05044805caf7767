/*
 * Lays out its children left to right and starts a new row when the next child, with its
 * horizontal margins, would pass the width left inside the padding. onMeasure runs this wrapping
 * test once to find the widest row and the sum of row heights. onLayout repeats the same test
 * against the final width and records each row's views, height and width in three parallel lists.
 * It then places each row below the one before it. Children set to GONE take no space in either
 * pass.
 */
package com.melnovel.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.MelnoVel.app.R;

import java.util.ArrayList;
import java.util.List;

public class AutoFlowLayout extends ViewGroup {

    /**
     * Parallel lists rebuilt by each onLayout: index i holds row i's views, its tallest margin-box
     * height and its summed margin-box width.
     */
    protected List<List<View>> rows = new ArrayList<>();
    protected List<Integer> rowHeights = new ArrayList<>();
    protected List<Integer> rowWidths = new ArrayList<>();
    /**
     * Row being filled; swapped for a new list at each wrap, so a list already stored in rows is
     * not changed afterwards.
     */
    private List<View> currentRow = new ArrayList<>();
    private int gravity;

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // gravity is set to -1 here, so onLayout starts every row at the left padding; the array
        // is recycled, as TypedArray requires once done with.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutoFlowLayout);
        gravity = -1;
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childNum = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;

        int width = 0;
        int height = 0;
        for (int i = 0; i < childNum; i++) {
            View child = getChildAt(i);
            // A GONE last child must still flush the open row into the totals, because the flush
            // below only runs for a visible last child.
            if (child.getVisibility() == View.GONE) {
                if (i == childNum - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
            int childHeight = child.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin;

            // 换行
            int childLineWidth = lineWidth + childWidth;
            // On a wrap, the finished row goes into the totals and the child starts a new row at
            // its own size; otherwise the child widens the row and may raise its height. Example
            // with 100 px of room: widths 60 then 50 (heights 20, 30) give a 60x20 row, then 110 >
            // 100 wraps, so width is 60, height is 20, and the open row is 50x30.
            if (childLineWidth > selfWidth - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            } else { //不换行
                childWidth = childLineWidth;
                childHeight = Math.max(lineHeight, childHeight);
            }

            // No wrap closes the last row, so it is added here; the example ends with width
            // max(50, 60) = 60 and height 20 + 30 = 50.
            if (i == childNum - 1) {
                width = Math.max(childWidth, width);
                height += childHeight;
            }
            lineWidth = childWidth;
            lineHeight = childHeight;
        }

        setMeasuredDimension(
                widthMode == MeasureSpec.EXACTLY ? selfWidth : width + getPaddingLeft() + getPaddingRight(),
                heightMode == MeasureSpec.EXACTLY ? selfHeight : height + getPaddingTop() + getPaddingBottom()
        );
    }

    /**
     * Params inflated from XML become MarginLayoutParams, which the casts in onMeasure and
     * onLayout depend on.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.clear();
        rowHeights.clear();
        rowWidths.clear();
        currentRow.clear();

        int ww = getWidth();
        int childNum = getChildCount();

        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < childNum; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == View.GONE) {
                continue;
            }

            MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();

            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();

            int childLineWidth = lineWidth + cw + mlp.leftMargin + mlp.rightMargin;
            // A wrap closes the current row. If the first visible child is already too wide, an
            // empty row of width and height 0 is stored first and adds nothing to the top offset.
            if (childLineWidth > ww - getPaddingLeft() - getPaddingRight()) { //换行
                rowHeights.add(lineHeight);
                rows.add(currentRow);
                rowWidths.add(lineWidth);

                lineWidth = 0;
                lineHeight = ch + mlp.topMargin + mlp.bottomMargin;
                currentRow = new ArrayList<>();
            }
            lineWidth = lineWidth + cw + mlp.leftMargin + mlp.rightMargin;
            lineHeight = Math.max(lineHeight, ch + mlp.topMargin + mlp.bottomMargin);
            currentRow.add(child);
        }

        // The open row is always appended, so with no visible children rows holds one empty row.
        rowHeights.add(lineHeight);
        rowWidths.add(lineWidth);
        rows.add(currentRow);

        int left = getPaddingLeft();
        int initTop = getPaddingTop();

        int rowNum = rows.size();
        for (int i = 0; i < rowNum; i++) {
            currentRow = rows.get(i);
            lineHeight = rowHeights.get(i);
            lineWidth = rowWidths.get(i);
            // other gravity values keep the left position where the previous row ended
            switch (gravity) {
                case -1:
                    left = getPaddingLeft();
                    break;

                case 0:
                    left = (ww - lineWidth) / 2 + getPaddingLeft();
                    break;

                case 1:
                    left = ww - lineWidth + getPaddingLeft();
                    break;
            }

            for (int j = 0; j < currentRow.size(); j++) {
                View child = currentRow.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();
                // Children in one row share the row's top, so shorter ones align to the top of the
                // row.
                int lc = left + mlp.leftMargin;
                int tc = initTop + mlp.topMargin;

                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
            }
            initTop += lineHeight;
        }
    }
}
