package com.melnovel.room.views

import android.content.Context
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.melnovel.common.utils.DeviceUtils2

/**
 * Picks one of three fixed arrangements by item count, centering or pinning items against the
 * parent's own width and height.
 */
class ZendaVexStep2LayoutManager(private val context: Context) : RecyclerView.LayoutManager() {

    //region Fields
    private var orientationHelper: OrientationHelper? = null
    //endregion

    //region Private Methods
    private fun ensureOrientationHelper() {
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createHorizontalHelper(this)
        }
    }

    /**
     * Only position 0 is fetched. Centering uses integer halves: with parent 1080x600 and item
     * 201x101, left is 540-100=440 and top is 300-50=250.
     */
    private fun layoutSingleItem(recycler: RecyclerView.Recycler?) {
        // Center the first item in the layout
        val view = recycler!!.getViewForPosition(0)
        measureChildWithMargins(view, 0, 0)
        val width = getDecoratedMeasuredWidth(view)
        val height = getDecoratedMeasuredHeight(view)
        addView(view)
        layoutDecorated(
            view,
            getWidth() / 2 - width / 2,
            getHeight() / 2 - height / 2,
            getWidth() / 2 - width / 2 + width,
            getHeight() / 2 - height / 2 + height
        )
    }

    /**
     * The loop runs over itemCount, which is 2 when reached from onLayoutChildren. Both items are
     * vertically centered on their own height.
     */
    private fun layoutTwoItems(recycler: RecyclerView.Recycler?) {
        // Place the first item at the left edge and the second at the right edge, vertically centered
        for (i in 0 until itemCount) {
            val view = recycler!!.getViewForPosition(i)
            measureChildWithMargins(view, 0, 0)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            addView(view)
            when (i) {
                0 -> layoutDecorated(
                    view,
                    0,
                    getHeight() / 2 - height / 2,
                    0 + width,
                    getHeight() / 2 - height / 2 + height
                )
                1 -> layoutDecorated(
                    view,
                    getWidth() - width,
                    getHeight() / 2 - height / 2,
                    getWidth() - width + width,
                    getHeight() / 2 - height / 2 + height
                )
            }
        }
    }

    /**
     * The second-row top uses each item's own height plus 10dp, not item 0's height. The rows
     * clear each other only when the heights match.
     */
    private fun layoutThreeItems(recycler: RecyclerView.Recycler?) {
        // Place the first item at the top center and the other two below it at the left and right edges
        for (i in 0 until itemCount) {
            val view = recycler!!.getViewForPosition(i)
            measureChildWithMargins(view, 0, 0)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            addView(view)
            when (i) {
                0 -> layoutDecorated(
                    view,
                    getWidth() / 2 - width / 2,
                    0,
                    getWidth() / 2 - width / 2 + width,
                    0 + height
                )
                1 -> layoutDecorated(
                    view,
                    0,
                    height + DeviceUtils2.dpToPx(context, 10f),
                    0 + width,
                    height + DeviceUtils2.dpToPx(context, 10f) + height
                )
                2 -> layoutDecorated(
                    view,
                    getWidth() - width,
                    height + DeviceUtils2.dpToPx(context, 10f),
                    getWidth() - width + width,
                    height + DeviceUtils2.dpToPx(context, 10f) + height
                )
            }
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
        if (childCount == 0 && state!!.isPreLayout) {
            // Returning early since there are no views to layout
            return
        }
        ensureOrientationHelper()
        // Detach and scrap all currently attached views for a fresh layout
        detachAndScrapAttachedViews(recycler!!)
        // With four or more items the else branch lays out only position 0. The other positions
        // are never fetched from the recycler.
        when (itemCount) {
            3 -> layoutThreeItems(recycler)
            2 -> layoutTwoItems(recycler)
            else -> layoutSingleItem(recycler)
        }
    }
    //endregion
}
