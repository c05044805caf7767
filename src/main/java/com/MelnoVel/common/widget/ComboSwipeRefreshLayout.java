/*
 * Lets horizontal swipes reach child views instead of being taken as a pull-to-refresh. Once a
 * move goes past the touch slop and is more sideways than vertical, interception is refused for
 * the rest of that gesture. The next down, up or cancel resets isDragging.
 */
package com.melnovel.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ComboSwipeRefreshLayout extends SwipeRefreshLayout {

    private float downX, downY;

    /**
     * Platform minimum movement, in pixels, before a move counts as a drag.
     */
    private int touchSlop;

    private boolean isDragging;

    public ComboSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                if (isDragging) {
                    return false;
                }
                float diffX = Math.abs(moveX - downX);
                float diffY = Math.abs(moveY - downY);

                /*水平滑动状态*/
                if (diffX > touchSlop && diffX > diffY) {
                    isDragging = true;
                    /*分给子view*/
                    return false;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

}
