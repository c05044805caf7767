/*
 * Places up to six RecyclerView items at fixed, staggered positions inside the RecyclerView's own
 * bounds, some anchored to its left edge and some to its right edge through getWidth(). On every
 * layout pass onLayoutChildren scraps all attached views and re-adds every item from position 0.
 * Each item is measured, and its slot is computed from its measured size plus fixed dp offsets.
 * The horizontal OrientationHelper is created on the first layout and then kept.
 */
package com.melnovel.room.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.melnovel.common.utils.DeviceUtils2

class ZendaVexStep1LayoutManager(private val context: Context) : LinearLayoutManager(context) {

    //region Fields
    private var orientationHelper: OrientationHelper? = null
    //endregion

    //region Private Methods
    private fun ensureOrientationHelper() {
        // Created on the first call only; later calls keep the existing instance.
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createHorizontalHelper(this)
        }
    }
    //endregion

    //region Overridden Methods
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (itemCount == 0) {
            // Scrapping attached views since there are no items to layout
            detachAndScrapAttachedViews(recycler!!)
            return
        }
        // A pre-layout pass before any child is attached places nothing, and the real layout pass
        // does the work.
        if (childCount == 0 && state!!.isPreLayout) {
            // Returning early since there are no views to layout
            return
        }
        ensureOrientationHelper()
        // Detach and scrap all currently attached views for a fresh layout
        detachAndScrapAttachedViews(recycler!!)
        // Positions 0-5 get fixed slots; further items are added but not positioned
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            measureChildWithMargins(view, 0, 0)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            addView(view)
            // Take a 1080 px wide RecyclerView, 200 x 200 items, and dpToPx returning 30, 45, 60
            // and 90 for 10, 15, 20 and 30. Slot 0 spans x 170..370, y 30..230, and slot 1 spans x
            // 710..910, y 0..200. Slot 2 spans x 0..200, y 140..340, and slot 3 spans x 880..1080,
            // y 110..310. Slot 4 spans x 230..430, y 300..500, and slot 5 spans x 725..925, y
            // 240..440.
            when (i) {
                // The left edge comes from the item's own width, not from getWidth(), so this slot
                // stays put when the RecyclerView gets wider.
                0 -> layoutDecorated(
                    view,
                    width - DeviceUtils2.dpToPx(context, 10f),
                    DeviceUtils2.dpToPx(context, 10f),
                    width - DeviceUtils2.dpToPx(context, 10f) + width,
                    DeviceUtils2.dpToPx(context, 10f) + height
                )
                // The right side lands at getWidth() - width + 10 dp, mirroring slot 0 from the
                // right edge.
                1 -> layoutDecorated(
                    view,
                    getWidth() - width * 2 + DeviceUtils2.dpToPx(context, 10f),
                    0,
                    getWidth() - width * 2 + DeviceUtils2.dpToPx(context, 10f) + width,
                    0 + height
                )
                2 -> layoutDecorated(
                    view,
                    0,
                    height - DeviceUtils2.dpToPx(context, 20f),
                    0 + width,
                    height - DeviceUtils2.dpToPx(context, 20f) + height
                )
                // Flush with the right edge, since the right side works out to getWidth() - width
                // + width = getWidth().
                3 -> layoutDecorated(
                    view,
                    getWidth() - width,
                    height - DeviceUtils2.dpToPx(context, 30f),
                    getWidth() - width + width,
                    height - DeviceUtils2.dpToPx(context, 30f) + height
                )
                4 -> layoutDecorated(
                    view,
                    width + DeviceUtils2.dpToPx(context, 10f),
                    (height * 1.5).toInt(),
                    width + DeviceUtils2.dpToPx(context, 10f) + width,
                    (height * 1.5).toInt() + height
                )
                // Slot 4 uses the same height * 1.5 top without the 20 dp lift, so this slot sits
                // higher than slot 4 and 5 dp further right than slot 1.
                5 -> layoutDecorated(
                    view,
                    getWidth() - width * 2 + DeviceUtils2.dpToPx(context, 15f),
                    (height * 1.5).toInt()
                            - DeviceUtils2.dpToPx(context, 20f),
                    getWidth() - width * 2 + DeviceUtils2.dpToPx(
                        context, 15f
                    ) + width,
                    (height * 1.5).toInt()
                            - DeviceUtils2.dpToPx(context, 20f) + height
                )
            }
        }
    }
    //endregion
}
