/*
 * Makes a RecyclerView list endless and self-moving, on top of LinearLayoutManager's own initial
 * layout. On each scroll, the scroll methods first recycle children that have already left the
 * viewport. They then attach neighbouring adapter positions, wrapping modulo the item count, to
 * fill the gap that is about to open, and finally shift every child. Whenever children exist they
 * report the whole delta as consumed, so the list never reaches an end. A main-looper Handler
 * drives auto-scroll: attaching to a window stores the RecyclerView and starts a tick that scrolls
 * by scrollStep pixels and reposts itself every 10 ms. Detaching removes the pending tick and
 * clears the stored view, which also stops any reposting.
 */
package com.melnovel.common.view;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LoopLayoutManager extends LinearLayoutManager {

    private static final int WHAT_AUTO_SCROLL = 0x182;
    /**
     * Gate read by handleMessage; while false, a delivered tick neither scrolls nor reposts, which
     * ends the loop.
     */
    private boolean autoScrolling = true;
    /**
     * Clears any pending tick before posting a new one, so repeated calls keep a single 10 ms loop
     * instead of stacking several; the handler is created here if it is absent.
     */
    public void startAutoScroll(){
        if (handler == null){
            initHandler();
        }
        stopAutoScroll();
        handler.sendEmptyMessageDelayed(WHAT_AUTO_SCROLL,10);
    }
    public void stopAutoScroll(){
        if (handler != null){
            handler.removeMessages(WHAT_AUTO_SCROLL);
        }
    }
    private Handler handler;
    private void initHandler() {
        // Bound to the main looper so ticks run on the UI thread, where views must be touched;
        // handleMessage is the callback.
        handler = new Handler(Looper.getMainLooper(), this::handleMessage);
    }
    /**
     * Returns true for every message, so none falls through to Handler.handleMessage. The next
     * tick is posted only after this one has scrolled, so the loop ends by itself once
     * recyclerView is cleared on detach.
     */
    private boolean handleMessage(Message msg) {
        if (msg.what == WHAT_AUTO_SCROLL){
            if (autoScrolling && recyclerView != null) {
                autoScroll();
                handler.sendEmptyMessageDelayed(WHAT_AUTO_SCROLL,10);
            }
        }
        return true;
    }
    /**
     * Pixels moved per tick; at 1 px every 10 ms the list drifts about 100 px per second, less if
     * ticks arrive late.
     */
    private int scrollStep = 1;
    /**
     * Goes through RecyclerView.scrollBy, so the move reaches this manager's scrollHorizontallyBy
     * or scrollVerticallyBy, which does the wrap-around fill; nothing happens while no children
     * are attached.
     */
    private void autoScroll() {
        if (recyclerView != null){
            if (getChildCount() > 0){
                if (getOrientation() == HORIZONTAL){
                    recyclerView.scrollBy(scrollStep, 0);
                }else{
                    // 如果是垂直方向的布局
                    recyclerView.scrollBy(0, scrollStep);
                }
            }
        }
    }
    /**
     * Both constructors create the handler eagerly; startAutoScroll still recreates it if it is
     * missing.
     */
    public LoopLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initHandler();
    }

    public LoopLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initHandler();
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }

    @Nullable
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {

        int direction;

        // Tells a smooth scroller which way to travel. Targets in the first half of the adapter go
        // backward (-1) and the rest go forward (+1), without looking at the current position:
        // with 10 items, position 3 gives -1 and position 5 gives 1.
        if (getOrientation() == HORIZONTAL) {
            direction = targetPosition < getItemCount() / 2 ? -1 : 1;
            return new PointF(direction, 0);
        } else {
            direction = targetPosition < getItemCount() / 2 ? -1 : 1;
            return new PointF(0, direction);
        }
    }

    /**
     * Any adapter change triggers a full relayout rather than incremental handling; the moved,
     * removed and updated callbacks below do the same.
     */
    @Override
    public void onItemsAdded(@NonNull RecyclerView recyclerView, int positionStart, int itemCount) {
        requestLayout();
    }

    @Override
    public void onItemsMoved(@NonNull RecyclerView recyclerView, int from, int to, int itemCount) {
        requestLayout();
    }

    @Override
    public void onItemsRemoved(@NonNull RecyclerView recyclerView, int positionStart, int itemCount) {
        requestLayout();
    }

    @Override
    public void onItemsUpdated(@NonNull RecyclerView recyclerView, int positionStart, int itemCount) {
        requestLayout();
    }

    /**
     * Walks children from the last index down, so removing one does not shift the indices still to
     * visit. It runs before the new offset is applied, so it tests current edges. On a forward
     * scroll it drops children whose right or bottom is already below 0; otherwise it drops those
     * whose left or top lies beyond the width or height. Children that are only partly off-screen
     * stay attached.
     */
    private void recycleInvisibleViews(int dx, int dy, RecyclerView.Recycler recycler, boolean isHorizontal) {
        int count = getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (null == child) {
                continue;
            }
            if (isHorizontal) {
                int childStartX = getDecoratedLeft(child);
                int childEndX = getDecoratedRight(child);
                if (dx > 0) {
                    // 滑动方向 -> 向左
                    if (childEndX < 0) {
                        // 完全滑出屏幕视野
                        removeAndRecycleView(child, recycler);
                    }
                } else {
                    // 滑动方向 -> 向右
                    if (childStartX > getWidth()) {
                        // 完全滑出屏幕视野
                        removeAndRecycleView(child, recycler);
                    }
                }
            } else {
                // 垂直方向
                int childStartY = getDecoratedTop(child);
                int childEndY = getDecoratedBottom(child);
                if (dy > 0) {
                    // 滑动方向 -> 向上
                    if (childEndY < 0) {
                        // 完全滑出屏幕视野
                        removeAndRecycleView(child, recycler);
                    }
                } else {
                    // 滑动方向 -> 向下
                    if (childStartY > getHeight()) {
                        // 完全滑出屏幕视野
                        removeAndRecycleView(child, recycler);
                    }
                }
            }
        }
    }
    /**
     * Fills before offsetChildrenHorizontal(-dx), so the fill loops test edges as they will be
     * after the shift. Returning dx unchanged tells RecyclerView the whole scroll was consumed, so
     * the scroll is never cut short at an edge.
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        recycleInvisibleViews(dx, 0, recycler, true);

        // Positive dx moves content left and opens space on the right, so that side is filled;
        // negative dx fills the left.
        if (dx > 0) {
            // 向左移动
            fillRight(dx, recycler);
        } else {
            fillLeft(dx, recycler);
        }
        offsetChildrenHorizontal(-dx);
        return dx;
    }

    /**
     * Mirrors scrollHorizontallyBy along y: recycle, fill the side being revealed, then shift
     * every child by -dy.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }
        recycleInvisibleViews(0, dy, recycler, false);

        if (dy > 0) {
            // 向上平移
            fillBottom(dy, recycler);
        } else {
            fillTop(dy, recycler);
        }
        offsetChildrenVertical(-dy);
        return dy;
    }

    /**
     * Prepends views while the first child's top, after the pending shift of -dy, would sit at or
     * below 0, leaving a gap above it. Each previous position wraps: with 5 items, position 0
     * yields (-1 + 5) % 5 = 4. The loop stops early when that position is already attached, as
     * happens when every item fits on screen, so no adapter position appears twice. Children are
     * laid out at x 0 with their decorated measured width.
     */
    private void fillTop(int dy, RecyclerView.Recycler recycler) {
        View firstChild = getChildAt(0);
        if (null == firstChild) {
            return;
        }

        // Loop example: top 0 and dy = -30 give 0 + 30 >= 0, so one view is added above; with a
        // 100 px item the new top is -100, and -100 + 30 = -70 ends the loop.
        int firstChildLayoutY = getDecoratedTop(firstChild);
        int requiredPosition;
        // 填充顶部空白区域
        while (firstChildLayoutY - dy >= 0) {
            requiredPosition = getPosition(firstChild) - 1;
            requiredPosition = (requiredPosition + getItemCount()) % getItemCount();
            // 当前子views已满足校验，跳出填充循环
            if (hasChild(requiredPosition)) {
                break;
            }
            firstChild = recycler.getViewForPosition(requiredPosition);
            addView(firstChild, 0);
            measureChildWithMargins(firstChild, 0, 0);
            int width = getDecoratedMeasuredWidth(firstChild);
            int childMeasuredHeight = getDecoratedMeasuredHeight(firstChild);
            int offsetY = childMeasuredHeight;
            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) firstChild.getLayoutParams();
            int leftDecorationHeight = lp.topMargin + lp.bottomMargin;
            firstChildLayoutY -= offsetY;
            // 确保未填充子view的ItemDecorator偏移量一起放置
            layoutDecorated(firstChild, 0, firstChildLayoutY - leftDecorationHeight, width,
                    firstChildLayoutY + childMeasuredHeight - leftDecorationHeight);
        }
    }

    /**
     * Appends views while the last child's bottom, after the shift of -dy, would be at or above
     * the view height. The next position wraps with %: with 5 items, position 4 is followed by 5 %
     * 5 = 0, and hasChild ends the loop if that position is already attached. lastChildLayoutY
     * advances by the measured height only, while each box is placed lower by the sum of its top
     * and bottom margins.
     */
    private void fillBottom(int dy, RecyclerView.Recycler recycler) {
        View lastChild = getChildAt(getChildCount() - 1);
        if (null == lastChild) {
            return;
        }

        int lastChildLayoutY = getDecoratedBottom(lastChild);
        // 重用已移除子view，避免重复inflate操作
        int requiredPosition;
        while (lastChildLayoutY - dy <= getHeight()) {
            requiredPosition = getPosition(lastChild) + 1;
            requiredPosition = requiredPosition % getItemCount();
            if (hasChild(requiredPosition)) {
                break;
            }
            lastChild = recycler.getViewForPosition(requiredPosition);
            addView(lastChild);
            measureChildWithMargins(lastChild, 0, 0);
            int width = getDecoratedMeasuredWidth(lastChild);
            int childMeasuredHeight = getDecoratedMeasuredHeight(lastChild);
            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) lastChild.getLayoutParams();
            int leftDecorationHeight = lp.topMargin + lp.bottomMargin;
            int offsetY = childMeasuredHeight;
            // 将新的显示到屏幕底部的子View放置在屏幕可见区域
            layoutDecorated(lastChild, 0, lastChildLayoutY + leftDecorationHeight, width, lastChildLayoutY + offsetY + leftDecorationHeight);
            lastChildLayoutY += offsetY;
        }
    }

    /**
     * Horizontal counterpart of fillTop: prepends wrapped previous positions at index 0 while the
     * first child's left, after shifting by -dx, would be at or right of 0; each child is placed
     * at y 0 with its decorated measured height.
     */
    private void fillLeft(int dx, RecyclerView.Recycler recycler) {
        View firstChild = getChildAt(0);
        if (null == firstChild) {
            return;
        }
        int firstChildLayoutX = getDecoratedLeft(firstChild);
        // 填充左边空白区域
        while (firstChildLayoutX - dx >= 0) {
            int requiredPosition = getPosition(firstChild) - 1;
            requiredPosition = (requiredPosition + getItemCount()) % getItemCount();
            if (hasChild(requiredPosition)) {
                break;
            }
            firstChild = recycler.getViewForPosition(requiredPosition);
            addView(firstChild, 0);
            measureChildWithMargins(firstChild, 0, 0);
            int childMeasuredWidth = getDecoratedMeasuredWidth(firstChild);
            int childMeasuredHeight = getDecoratedMeasuredHeight(firstChild);
            int offsetX = childMeasuredWidth;
            firstChildLayoutX -= offsetX;
            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) firstChild.getLayoutParams();
            int leftDecorationWidth = lp.getMarginStart() + lp.getMarginEnd();
            layoutDecorated(firstChild, firstChildLayoutX - leftDecorationWidth, 0,
                    firstChildLayoutX + childMeasuredWidth - leftDecorationWidth, childMeasuredHeight);
        }
    }

    /**
     * Horizontal counterpart of fillBottom: appends wrapped next positions while the last child's
     * right, after shifting, would not exceed getWidth(); each new view starts at the previous
     * right edge plus its start and end margins.
     */
    private void fillRight(int dx, RecyclerView.Recycler recycler) {

        View lastChild = getChildAt(getChildCount() - 1);
        if (null == lastChild) {
            return;
        }

        int lastChildLayoutX = getDecoratedRight(lastChild);
        // 重用已移除子view，避免重复inflate操作
        int requiredPosition;
        while (lastChildLayoutX - dx <= getWidth()) {
            requiredPosition = getPosition(lastChild) + 1;
            requiredPosition = requiredPosition % getItemCount();
            if (hasChild(requiredPosition)) {
                break;
            }
            lastChild = recycler.getViewForPosition(requiredPosition);
            addView(lastChild);
            measureChildWithMargins(lastChild, 0, 0);
            int childMeasuredWidth = getDecoratedMeasuredWidth(lastChild);
            int childMeasuredHeight = getDecoratedMeasuredHeight(lastChild);
            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) lastChild.getLayoutParams();
            int leftDecorationWidth = lp.getMarginStart() + lp.getMarginEnd();
            int offsetX = childMeasuredWidth;
            // 将新的显示到屏幕右侧的子View放置在屏幕可见区域
            layoutDecorated(lastChild, lastChildLayoutX + leftDecorationWidth, 0, lastChildLayoutX + offsetX + leftDecorationWidth, childMeasuredHeight);
            lastChildLayoutX += offsetX;
        }
    }

    /**
     * Linear scan comparing adapter positions of the attached children; it runs once for every
     * view a fill loop considers adding.
     */
    private boolean hasChild(int position) {
        final int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            final View child = getChildAt(index);
            if (child == null) {
                continue;
            }

            if (getPosition(child) == position) {
                return true;
            }
        }
        return false;
    }


    private RecyclerView recyclerView;

    /**
     * Stores the RecyclerView for autoScroll and starts the tick loop as soon as the list is in a
     * window.
     */
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        this.recyclerView = view;
        startAutoScroll();
    }

    /**
     * Stops ticks before clearing recyclerView; because handleMessage and autoScroll check it for
     * null, a tick that still arrives does nothing and does not repost.
     */
    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        stopAutoScroll();
        this.recyclerView = null;
    }
}
