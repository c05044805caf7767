/*
 * Lays out a RecyclerView's items in a zigzag. Even positions go against the right screen edge and
 * odd ones against the left, each with a 15 dp margin, and each one sits lower than the one before
 * by a fraction of the item width. Every layout pass scraps all attached views, then adds and
 * places every item at once, whatever the scroll state. Positions 0 to 4 have fixed places; any
 * later item is added but is never given a position.
 */
package com.melnovel.room.views

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnovel.common.utils.DeviceUtils2

class SweetDateLayoutManager(context: Context) : LinearLayoutManager(context) {

    private var context: Context
    private var displayMetrics: DisplayMetrics
    private var screenWidth = 0

    init {
        this.context = context
        displayMetrics = context.resources.displayMetrics
        // The screen width is read once here and used as the right edge for placement, in place of
        // the RecyclerView's own width.
        screenWidth = displayMetrics.widthPixels
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // With no items, the attached views are scrapped and nothing is laid out.
        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler!!)
            return
        }
        //state为PreLayout时，返回
        if (childCount == 0 && state!!.isPreLayout) {
            return
        }
        detachAndScrapAttachedViews(recycler!!)
        for(index in 0 until itemCount) {
            val child = recycler.getViewForPosition(index)
            measureChildWithMargins(child, 0, 0);
            val width = getDecoratedMeasuredWidth(child)
            val height = getDecoratedMeasuredHeight(child)
            val space = DeviceUtils2.dpToPx(15f)
            /**
             * 我们在布局child的过程中，需要两个属性，一个为l,t(可以指定child的左上角位置)
             * 一个为r,b(可以指定child的右下角位置)这四个参数
             */
            addView(child)
            // Example with a 1080 px screen, a 400 px item width and 45 px of space: position 0
            // spans x 635 to 1035 at top 0, and position 1 spans 45 to 445 at top 120. Positions
            // 2, 3 and 4 then get tops 400, 520 and 800. The tops depend only on the width, so
            // items taller than these steps overlap.
            when (index) {
                0 -> {
                    val l = screenWidth - width - space
                    val t = 0
                    val r = screenWidth - width - space + width
                    val b = t + height
                    layoutDecorated(child, l, t, r, b)
                }
                1 -> {
                    val l = space
                    val t = (width *0.3).toInt()
                    val r = space + width
                    val b = t + height
                    layoutDecorated(child, l, t, r, b)
                }
                2 -> {
                    val l = screenWidth - width - space
                    val t = width
                    val r = screenWidth - width - space + width
                    val b = t + height
                    layoutDecorated(child, l, t, r, b)
                }
                3 -> {
                    val l = space
                    val t = (width *1.3).toInt()
                    val r = space + width
                    val b = t + height
                    layoutDecorated(child, l, t, r, b)
                }
                4 -> {
                    val l = screenWidth - width - space
                    val t = width *2
                    val r = screenWidth - width - space + width
                    val b = t + height
                    layoutDecorated(child, l, t, r, b)
                }
            }
        }
    }
}
