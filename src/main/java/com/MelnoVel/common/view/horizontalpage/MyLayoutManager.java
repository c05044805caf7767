/*
 * Stacks all items in one left-aligned column and scrolls them vertically. onLayoutChildren
 * measures every item once and stores its rectangle in childRects in content coordinates, then
 * derives maxScrollY from the total height. scrollVerticallyBy clamps and updates scrollY, and
 * recycleAndFillItems attaches only the items whose stored rectangle meets the visible window,
 * shifted up by scrollY. Scrolling depends on a completed layout, since both the limit and the
 * rectangles come from it.
 */
package com.melnovel.common.view.horizontalpage;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyLayoutManager extends RecyclerView.LayoutManager {
    
    // 最大可以竖直滚动的距离
    int maxScrollY = 0;
    // 当前的竖直滚动距离
    int scrollY = 0;
    private SparseArray<Rect> childRects = new SparseArray<>();

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        // 移除所有view（全部回收利用）
        detachAndScrapAttachedViews(recycler);
        // Running top edge, so each item starts where the previous one ended.
        int offsetY = 0;
        // 计算所有items的矩形位置
        for (int index = 0; index < getItemCount(); index++) {
            // 这里就是从缓存里面取出
            View view = recycler.getViewForPosition(index);
            // addview进去
            addView(view);
            // 测量view（包含margin）
            measureChildWithMargins(view, 0, 0);
            //计算宽高
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            // An existing Rect for this position is reused, so repeated layouts allocate nothing
            // new.
            Rect childRect = childRects.get(index);
            if (childRect == null) {
                childRect = new Rect();
            }
            childRect.set(0, offsetY, width, offsetY +
                    height);
            childRects.put(index, childRect);

            offsetY += height;
        }

        //计算最大竖直滚动距离
        maxScrollY = Math.max(offsetY, getHeight());
        maxScrollY = maxScrollY - getHeight() + getPaddingBottom() + getPaddingTop();
        // Keeps the saved offset within the new limit when the content shrinks.
        scrollY = Math.min(scrollY, maxScrollY);
        // 把可见的显示出来，其他的回收
        detachAndScrapAttachedViews(recycler);
        // The measuring loop left every item attached, so they are scrapped again here and only
        // the visible ones are re-added.
        recycleAndFillItems(recycler, state);
    }

    private void recycleAndFillItems(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored rectangles are in content coordinates, so the window they are tested against is
        // shifted down by scrollY.
        if (state.isPreLayout()) return;
        //Rect that draw in the current screen
        Rect displayRect = new Rect(getPaddingLeft(), getPaddingTop() + scrollY,
                getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() + scrollY - getPaddingTop() - getPaddingBottom());

        //Go over all the Views and recycle the ones no longer displayed
        Rect childRect = new Rect();
        //遍历全部的item view，这个要非常注意！
        //for循环中都是在屏幕内的view，如果将其remove，则剩下来的都是需要添加进来的
        for (int index = getChildCount() - 1; index >= 0; --index) {
            // The loop runs backward because removing a child shifts the indices of the children
            // after it.
            View child = getChildAt(index);
            childRect.left = getDecoratedLeft(child);
            childRect.top = getDecoratedTop(child);
            childRect.right = getDecoratedRight(child);
            childRect.bottom = getDecoratedBottom(child);
            if (!Rect.intersects(displayRect, childRect)) {
                removeAndRecycleView(child, recycler);
            }
        }

        //Create regained views
        //添加可见的item view
        for (int index = 0; index < getItemCount(); index++) {
            // Rectangles are tested against the window in content coordinates, so an item only
            // partly on screen is still attached.
            if (Rect.intersects(displayRect, childRects.get(index))) {
                View child = recycler.getViewForPosition(index);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                //Don't forget offset
                Rect rect = childRects.get(index);
                // Subtracting scrollY turns the content position into an on-screen position.
                layoutDecorated(child, rect.left, rect.top - scrollY, rect.right, rect.bottom - scrollY);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 先回收所有的view，因为即要回收又要将新的view添加进来
        detachAndScrapAttachedViews(recycler);
        // 上下边界
        if (scrollY + dy > maxScrollY) {
            // With scrollY 1200, a max of 1240 and dy 100, dy is cut to 40.
            dy = maxScrollY - scrollY;
        } else if (scrollY + dy < -getPaddingTop()) {
            // The upper limit is minus the top padding rather than 0.
            dy = -getPaddingTop() - scrollY;
        }
        // 偏移recyclerview内部的所有view
        scrollY += dy;
        offsetChildrenVertical(-dy);
        // 把可见的显示出来，其他的回收
        recycleAndFillItems(recycler, state);
        // Returning the amount actually scrolled, which may be less than requested, tells
        // RecyclerView that an edge was reached.
        return dy;
    }
}
