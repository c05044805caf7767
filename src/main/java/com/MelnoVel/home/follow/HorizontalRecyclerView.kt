/*
 * A RecyclerView that asks its parent chain to stop intercepting on each down event, then falls
 * back to normal RecyclerView interception.
 */
package com.melnovel.home.follow

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class HorizontalRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0
): RecyclerView(context, attrs, defStyleAttr) {

    // Keeps parents from taking over the touch sequence this view starts handling
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        // The super result is still returned, so this view's own scroll interception works as
        // usual.
        return super.onInterceptTouchEvent(e)
    }
}
