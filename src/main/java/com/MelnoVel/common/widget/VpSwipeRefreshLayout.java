/*
 * Stops this pull-to-refresh container from taking horizontal swipes, so a horizontally scrolling
 * child keeps them. A move past the touch slop that is wider than it is tall marks the gesture as
 * dragging. Interception is then refused until the next down, up or cancel.
 */
package com.melnovel.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private float downY, downX;

    private final int touchSlop;

    private boolean isDragging;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The raw action is compared, so pointer down and up events of extra fingers match no case
        // and go straight to the default handling.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    return false;
                }
                float moveY = ev.getY();
                float moveX = ev.getX();
                float yDiff = Math.abs(moveY - downY);
                float xDiff = Math.abs(moveX - downX);
                /*水平滑动时交给子view处理*/
                if (xDiff > touchSlop && xDiff > yDiff) {
                    isDragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
