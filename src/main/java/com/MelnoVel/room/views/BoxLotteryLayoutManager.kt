/*
 * Places items in a two-row grid of its own making. On every layout pass it scraps all attached
 * views, then binds, measures and places every adapter position, not just the visible ones.
 * Horizontal positions step by item width plus a 15 dp gap, and the second row sits just below the
 * first.
 */
package com.melnovel.room.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.melnovel.common.utils.DeviceUtils2

/**
 * 前4个item排在第一行，其余的排在第二行并向右错开一个间距
 */
class BoxLotteryLayoutManager(private val context: Context) : LinearLayoutManager(context) {

    private var snapHelper: OrientationHelper? = null

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Creates the horizontal OrientationHelper only once, on the first layout pass that has items.
     */
    private fun ensureSnapHelper() {
        if (snapHelper == null) {
            snapHelper = OrientationHelper.createHorizontalHelper(this)
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // When the adapter is empty, all views are scrapped and nothing is laid out.
        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler!!)
            return
        }
        // A pre-layout pass that has no attached children is skipped entirely.
        if (childCount == 0 && state!!.isPreLayout) {
            return
        }
        ensureSnapHelper()

        detachAndScrapAttachedViews(recycler!!)
        val space = DeviceUtils2.dpToPx(context, 15f)
        // 依次测量并摆放所有Item
        for (i in 0 until itemCount) {
            val item = recycler.getViewForPosition(i)
            measureChildWithMargins(item, 0, 0)
            val width = getDecoratedMeasuredWidth(item)
            val height = getDecoratedMeasuredHeight(item)
            addView(item)
            if (i < 4) {
                // For example, with width 60 px and a gap of 45 px, item 2 starts at 2 × 105 = 210
                // px.
                val left = i * (width + space)
                layoutDecorated(item, left, 0, left + width, height)
            } else {
                // The second row's top is the item's own height plus 2 dp, so the rows only line
                // up when all items share one height.
                val dy = height + DeviceUtils2.dpToPx(context, 2f)
                // Starts one gap in from the left. For example, item 4 starts at the gap and item
                // 5 at gap + width + gap, giving the staggered look.
                val left = space + (i - 4) * (width + space)
                layoutDecorated(item, left, dy, left + width, dy + height)
            }
        }
    }
}
