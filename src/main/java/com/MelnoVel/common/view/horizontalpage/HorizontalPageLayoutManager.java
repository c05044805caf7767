package com.melnovel.common.view.horizontalpage;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages laid out side by side, each a rows by columns grid filled row by row. rows, columns and
 * itemsPerPage must be set above zero before layout, because all three are divisors.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {

    int itemsPerPage;
    //behavior
    int rows;
    int columns;
    int widthUsed;
    int heightUsed;
    int pageCount;
    int maxScrollX;
    int scrollX;
    //layout variables
    int columnWidth;
    int rowHeight;
    int pageOffset;
    private SparseArray<Rect> childRects = new SparseArray<>();

    private int getAvailableHeight() {
        //The available height is the full height less padding
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getAvailableWidth() {
        //The available width is the full width less padding
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return null;
    }

    //Called when the LayoutManager is detached from its RecyclerView
    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        // Scroll state is reset so a reattached view starts on the first page.
        super.onDetachedFromWindow(view, recycler);
        //Reset Scroll Position
        scrollX = 0;
        pageOffset = 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //We have nothing to show for an empty data set but clear any existing views
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }

        if (state.isPreLayout()) {
            return;
        }

        //How much horizontal space do we have for each column?
        columnWidth = getAvailableWidth() / columns;

        //How much vertical space do we have for each row?
        rowHeight = getAvailableHeight() / rows;

        // Counting all other columns and rows as used makes measureChildWithMargins size each
        // child to one cell. For example, 1080 px over 4 columns gives 270 px per column and 810
        // px used.
        widthUsed = columnWidth * (columns - 1);
        heightUsed = rowHeight * (rows - 1);
        // Rounds up. For example, 10 items at 8 per page gives 2 pages.
        pageCount = getItemCount() / itemsPerPage + (getItemCount() % itemsPerPage == 0 ? 0 : 1);
        // For example, 2 pages with 1080 px of available width give a scroll limit of 1080.
        maxScrollX = (pageCount - 1) * (getAvailableWidth());

        //Clear all attached Views into scrap for recycling, following the layout pass
        detachAndScrapAttachedViews(recycler);

        int itemCount = getItemCount();
        //First calculate the placement of each child
        for (int pageIndex = 0; pageIndex < pageCount; ++pageIndex) {
            for (int row = 0; row < rows; ++row) {
                for (int column = 0; column < columns; ++column) {
                    //Which position (index) of data are we planning for?
                    int index = pageIndex * itemsPerPage + row * columns + column;
                    //Have we reached the end of the data set?
                    if (index == itemCount) {
                        // break leaves only the column loop. Pushing row and pageIndex to their
                        // limits ends the outer loops too.
                        row = rows;
                        pageIndex = pageCount;
                        break;
                    }

                    // create view
                    View view = recycler.getViewForPosition(index);
                    addView(view);
                    measureChildWithMargins(view, widthUsed, heightUsed);
                    //测量view
                    int width = getDecoratedMeasuredWidth(view);
                    int height = getDecoratedMeasuredHeight(view);

                    // Rect objects are kept per position and reused on later layout passes.
                    Rect childRect = childRects.get(index);
                    if (childRect == null) {
                        childRect = new Rect();
                    }

                    //计算矩形位置
                    int left = (getAvailableWidth()) * pageIndex + (columnWidth * column);
                    int top = (rowHeight * row);
                    childRect.set(left, top, left + width, top + height);
                    childRects.put(index, childRect);
                }
            }
            //这个操作会在屏幕外创建view, 然后保存看其大小，最后remove掉
            removeAndRecycleAllViews(recycler);
        }
        //recycle, layout, stack
        recycleAndFillItems(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All children are scrapped first, and recycleAndFillItems lays the visible ones out
        // again.
        detachAndScrapAttachedViews(recycler);
        // clamp to the left and right borders
        if (scrollX + dx > maxScrollX) {
            dx = maxScrollX - scrollX;
        } else if (scrollX + dx < 0) {
            dx = 0 - scrollX;
        }
        //offset
        scrollX += dx;
        offsetChildrenHorizontal(-dx);
        //recycle, layout, stack
        recycleAndFillItems(recycler, state);
        return dx;
    }

    /**
     * displayRect is the visible area in content coordinates, moved right by scrollX.
     */
    private void recycleAndFillItems(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) return;
        //Rect that draw in the current screen
        Rect displayRect = new Rect(getPaddingLeft() + scrollX, getPaddingTop(),
                getWidth() - getPaddingLeft() - getPaddingRight() + scrollX,
                getHeight() - getPaddingTop() - getPaddingBottom());

        //Go over all the Views and recycle the ones no longer displayed
        Rect childRect = new Rect();
        //遍历全部的item view，这个要非常注意！
        //这个方法有个前提，那就是同样一个item view只能显示在一个page中，不能显示为两个page中
        //for循环中都是在屏幕内的view，如果将其remove，则剩下来的都是需要添加进来的
        for (int index = 0; index < getChildCount(); ++index) {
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
            if (Rect.intersects(displayRect, childRects.get(index))) {
                View child = recycler.getViewForPosition(index);
                addView(child);
                measureChildWithMargins(child, widthUsed, heightUsed);
                //Don't forget offset
                Rect rect = childRects.get(index);
                // Converts from content to screen coordinates.
                layoutDecorated(child, rect.left - scrollX,
                        rect.top, rect.right - scrollX, rect.bottom);
            }
        }
    }
}
