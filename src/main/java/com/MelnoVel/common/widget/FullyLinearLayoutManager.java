/*
 * Measures a RecyclerView to fit its items whenever at least one dimension is not EXACTLY. It
 * fetches items one by one through the recycler and sums their sizes along the orientation.
 * childSizes is both measureItem's output and a carry-over, so an item that cannot be fetched
 * leaves the previous size in place, and that size is still added. Summing stops once a bounded
 * spec's size is reached, and the result is clamped to it. The reflected Field and its enable flag
 * are static and shared by all instances.
 */
package com.melnovel.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Looked up once, then reused by every instance.
     */
    private static Field cField;
    private static boolean reflectionEnabled = true;
    /**
     * Index 0 is the width and index 1 the height of the last measured item, or the seed from
     * initChildSizes.
     */
    private int[] childSizes = new int[2];
    private int fixedSize;
    private boolean skipMeasure;
    private Rect tempRect = new Rect();
    private RecyclerView recyclerView;
    private int layoutMode;

    /**
     * Seeds only while both entries are zero, that is, before any measurement or after
     * setOrientation resets them. The cross axis gets the full spec size and the scroll axis gets
     * fixedSize.
     */
    private void initChildSizes(int widthSize, int heightSize, boolean vertical) {
        if (childSizes[0] == 0 && childSizes[1] == 0) {
            if (vertical) {
                childSizes[0] = widthSize;
                childSizes[1] = fixedSize;
            } else {
                childSizes[0] = fixedSize;
                childSizes[1] = heightSize;
            }
        }
    }

    /**
     * Sets the declared field named c on the params to true. Either exception turns the reflection
     * off for every instance from then on.
     */
    private static void markInsetsDirty(RecyclerView.LayoutParams layout) {
        if (!reflectionEnabled) {
            return;
        }
        try {
            if (cField == null) {
                cField = RecyclerView.LayoutParams.class.getDeclaredField("c");
                cField.setAccessible(true);
            }
            cField.set(layout, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            disableReflection();
        }
    }

    public static int unspecifiedSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * Padding, margins and item decorations are passed as used space to getChildMeasureSpec, so
     * the child spec excludes them. The result adds the margins back to the decorated size. On
     * IndexOutOfBoundsException the result is left untouched. The view is recycled afterwards so
     * the recycler can hand it out again for the real layout.
     */
    private void measureItem(RecyclerView.Recycler recycler, int position, int widthMeasureSpec, int heightMeasureSpec, int[] result) {
        View child;
        try {
            child = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException ignored) {
            return;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

        int widthUsed = getPaddingLeft() + getPaddingRight();
        int heightUsed = getPaddingTop() + getPaddingBottom();
        widthUsed += lp.leftMargin + lp.rightMargin;
        heightUsed += lp.topMargin + lp.bottomMargin;

        markInsetsDirty(lp);

        /*设置 decoration*/
        calculateItemDecorationsForChild(child, tempRect);
        final int decorationWidthUsed = getRightDecorationWidth(child) + getLeftDecorationWidth(child);
        final int decorationHeightUsed = getTopDecorationHeight(child) + getBottomDecorationHeight(child);

        widthUsed += decorationWidthUsed;
        heightUsed += decorationHeightUsed;

        final int childWidthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(widthMeasureSpec, widthUsed, lp.width, canScrollHorizontally());
        final int childHeightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(heightMeasureSpec, heightUsed, lp.height, canScrollVertically());

        child.measure(childWidthSpec, childHeightSpec);

        result[0] = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
        result[1] = getDecoratedMeasuredHeight(child) + lp.bottomMargin + lp.topMargin;
        markInsetsDirty(lp);
        recycler.recycleView(child);
    }

    protected FullyLinearLayoutManager() {
        super(null);
    }

    private void skipItem(int position) {
    }

    private static void disableReflection() {
        reflectionEnabled = false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        boolean hasWidthSizeSpec = widthMode != View.MeasureSpec.UNSPECIFIED;
        boolean hasHeightSizeSpec = heightMode != View.MeasureSpec.UNSPECIFIED;
        boolean exactWidth = widthMode == View.MeasureSpec.EXACTLY;
        boolean exactHeight = heightMode == View.MeasureSpec.EXACTLY;

        int unspecified = unspecifiedSpec();

        // With both sides fixed, nothing depends on the content, so the normal measuring applies.
        if (exactWidth && exactHeight) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        boolean vertical = getOrientation() == RecyclerView.VERTICAL;
        initChildSizes(widthSize, heightSize, vertical);
        recycler.clear();
        // Item count taken from State. Only positions below it are measured.
        final int preloadItems = state.getItemCount();
        final int itemCount = getItemCount();
        int width = 0;
        int height = 0;
        // Example: vertical, AT_MOST 500, items 120 tall. After five items the height is 600 >=
        // 500, so the loop stops, and below, 600 plus padding is clamped to 500. In vertical mode
        // the width comes from the first item only.
        for (int i = 0; i < itemCount; i++) {
            if (vertical) {
                if (!skipMeasure) {
                    if (i < preloadItems) {
                        // Height is left unspecified so each item reports its full natural height.
                        measureItem(recycler, i, widthSize, unspecified, childSizes);
                    } else {
                        skipItem(i);
                    }
                }
                height += childSizes[1];
                if (i == 0) {
                    width = childSizes[0];
                }
                if (hasHeightSizeSpec && height >= heightSize) {
                    break;
                }
            } else {
                if (!skipMeasure) {
                    if (i < preloadItems) {
                        measureItem(recycler, i, unspecified, heightSize, childSizes);
                    } else {
                        skipItem(i);
                    }
                }
                width += childSizes[0];
                if (i == 0) {
                    height = childSizes[1];
                }
                if (hasWidthSizeSpec && width >= widthSize) {
                    break;
                }
            }
        }
        // An exact side keeps the spec size. Otherwise padding is added to the content sum.
        width = exactWidth ? widthSize : width + getPaddingLeft() + getPaddingRight();
        height = exactHeight ? heightSize : height + getPaddingTop() + getPaddingBottom();
        if (hasWidthSizeSpec) {
            width = Math.min(width, widthSize);
        }
        if (hasHeightSizeSpec) {
            height = Math.min(height, heightSize);
        }

        /*设置 LinearLayoutManager 的尺寸*/
        setMeasuredDimension(width, height);
        // When the content fits inside the bound, or the bound is unspecified, over-scroll is
        // turned off. Otherwise it is set to always.
        if (recyclerView != null && layoutMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS) {
            boolean verticalOverScroll = vertical && (!hasHeightSizeSpec || height < heightSize);
            boolean horizontalOverScroll = !vertical && (!hasWidthSizeSpec || width < widthSize);
            ViewCompat.setOverScrollMode(recyclerView, verticalOverScroll || horizontalOverScroll ? View.OVER_SCROLL_NEVER : View.OVER_SCROLL_ALWAYS);
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // The null check matters because LinearLayoutManager's constructor calls setOrientation
        // before this class's field initializers run, so childSizes is still null at that point.
        if (childSizes != null && getOrientation() != orientation) {
            /*chang orientation。重新计算child size*/
            childSizes[0] = 0;
            childSizes[1] = 0;
        }
        super.setOrientation(orientation);
    }
}
