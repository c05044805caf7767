/*
 * Lays out up to six RecyclerView items in fixed slots, as two mirrored columns of three around
 * the horizontal center of the display, and reports where an item ended up on screen. On each pass
 * onLayoutChildren scraps every attached view and re-adds all items from position 0. Each item's
 * slot is a hard-coded offset scaled by that item's measured width. getHeartBeatItem reads back a
 * child attached by that pass, so it returns data only after a layout has run.
 */
package com.melnovel.room.views

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnovel.room.beans.HeartBeatItemEntity

class HeartBeatLineStep1LayoutManager(private val context: Context) : LinearLayoutManager(context) {

    //region Fields
    private val displayMetrics: DisplayMetrics = context.resources.displayMetrics
    /**
     * Read once at construction from the display, not from the RecyclerView. Slots are therefore
     * centered on the screen, which matches the RecyclerView's center only when it spans the full
     * screen width from x = 0.
     */
    private val screenWidth: Int = displayMetrics.widthPixels
    //endregion

    //region Overridden Methods
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        // Only used for children whose views come without their own RecyclerView.LayoutParams.
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (itemCount == 0) {
            // Scrapping attached views since there are no items to layout
            detachAndScrapAttachedViews(recycler!!)
            return
        }
        // A pre-layout pass before any child is attached places nothing, and the following real
        // layout pass lays out the items.
        if (childCount == 0 && state!!.isPreLayout) {
            // Returning early since there are no views to layout
            return
        }
        // Detach and scrap all currently attached views for a fresh layout
        detachAndScrapAttachedViews(recycler!!)
        // Positions 0-5 get fixed slots around the horizontal center of the screen
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            measureChildWithMargins(view, 0, 0)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            addView(view)
            // Slots are mirrored about screenWidth / 2. For screenWidth 1080 and width 200, slot 0
            // spans x 280..480 and slot 3 spans 600..800, each 0.3 * width from the center. Slots
            // 1 and 4 sit 1.1 * width out, at 120..320 and 760..960. Rows start at y 0, 284 (1.42
            // * width) and 556 (2.78 * width), so vertical offsets scale with width, not height.
            when (i) {
                0 -> layoutDecorated(
                    view,
                    screenWidth / 2 - (width * 1.3).toInt(),
                    0,
                    screenWidth / 2 - (width * 1.3).toInt() + width,
                    height
                )
                1 -> layoutDecorated(
                    view,
                    screenWidth / 2 - (width * 2.1).toInt(),
                    (width * 1.42).toInt(),
                    screenWidth / 2 - (width * 2.1).toInt() + width,
                    (width * 1.42).toInt() + height
                )
                2 -> layoutDecorated(
                    view,
                    screenWidth / 2 - (width * 1.3).toInt(),
                    (width * 2.78).toInt(),
                    screenWidth / 2 - (width * 1.3).toInt() + width,
                    (width * 2.78).toInt() + height
                )
                3 -> layoutDecorated(
                    view,
                    screenWidth / 2 + (width * 0.3).toInt(),
                    0,
                    screenWidth / 2 + (width * 0.3).toInt() + width,
                    height
                )
                4 -> layoutDecorated(
                    view,
                    screenWidth / 2 + (width * 1.1).toInt(),
                    (width * 1.42).toInt(),
                    screenWidth / 2 + (width * 1.1).toInt() + width,
                    (width * 1.42).toInt() + height
                )
                5 -> layoutDecorated(
                    view,
                    screenWidth / 2 + (width * 0.3).toInt(),
                    (width * 2.78).toInt(),
                    screenWidth / 2 + (width * 0.3).toInt() + width,
                    (width * 2.78).toInt() + height
                )
            }
        }
    }
    //endregion

    //region Public Methods
    fun getHeartBeatItem(position: Int): HeartBeatItemEntity? {
        // Only a child attached by the last layout is found, so a position that was not laid out
        // yields null.
        val view = findViewByPosition(position)
        if (view == null) {
            return null
        }
        val location = IntArray(2)
        // Absolute screen coordinates, which include the RecyclerView's and window's offsets,
        // unlike the parent-relative values passed to layoutDecorated.
        view.getLocationOnScreen(location)
        val width = getDecoratedMeasuredWidth(view)
        val height = getDecoratedMeasuredHeight(view)
        return HeartBeatItemEntity(position, location[0], location[1], width, height)
    }
    //endregion
}
