/*
 * Places all items on a circle from a shared start angle and turns the circle by laying the items
 * out again. startAutoScroll posts a frame callback that advances angle and requests a layout, and
 * stopAutoScroll removes the callback held in turn.
 */
package com.melnovel.common.view

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Lays the items out evenly on a circle, the first at the top, like the seats of a wheel. The
 * auto scroll turns the wheel by the given number of degrees a frame.
 */
class CircularLayoutManager : RecyclerView.LayoutManager() {
    private var angle = 0f
    private var turn: Runnable? = null

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            // Keeps each item's larger side inside the smaller half-size. In a 600x400 view, an
            // 80x60 item gets radius 200 - 40 = 160.
            val radius = min(width, height) / 2 - max(w, h) / 2
            // Items sit 360/itemCount degrees apart, and -90 puts index 0 on top because y grows
            // downward. With 4 items and angle 0, index 1 lands at 0 degrees, on the right.
            val radians = Math.toRadians((angle + 360f * i / itemCount - 90f).toDouble())
            val x = (width / 2 + radius * cos(radians)).toInt() - w / 2
            val y = (height / 2 + radius * sin(radians)).toInt() - h / 2
            layoutDecorated(view, x, y, x + w, y + h)
        }
    }

    fun startAutoScroll(recyclerView: RecyclerView, degreesPerFrame: Float) {
        // Stops any earlier callback first, so two loops never advance angle together.
        stopAutoScroll(recyclerView)
        val step = object : Runnable {
            override fun run() {
                angle = (angle + degreesPerFrame) % 360f
                requestLayout()
                recyclerView.postOnAnimation(this)
            }
        }
        turn = step
        recyclerView.postOnAnimation(step)
    }

    fun stopAutoScroll(recyclerView: RecyclerView) {
        turn?.let { recyclerView.removeCallbacks(it) }
        turn = null
    }
}
