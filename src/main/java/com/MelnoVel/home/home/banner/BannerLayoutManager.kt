/*
 * Arranges a RecyclerView's items in a fixed four-tile pattern: a tall tile on the left, two short
 * tiles stacked on the right, and a wide tile across the bottom. Each layout pass scraps every
 * attached view and then fetches each adapter position from the recycler. For each child it sizes
 * the avatar ImageView through its layout params, measures the child, and places it at absolute
 * coordinates computed from containerWidth, itemHeight and itemSpacing.
 */
package com.melnovel.home.home.banner

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.melnovel.home.R

/**
 * 自定义BannerLayoutManager
 */
class BannerLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Height of a short tile; the tall tile at position 0 is two of these plus one spacing.
     */
    private var itemHeight = 0
    private var containerWidth = 0
    private var itemSpacing = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Example with containerWidth 600, itemSpacing 10 and itemHeight 100: tile 0 spans
     * (10,10)-(310,220), tile 1 (320,10)-(620,110), tile 2 (320,120)-(620,220) and tile 3
     * (10,230)-(620,330), so every gap is one spacing.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler!!)
            return
        }
        // A pre-layout pass with nothing attached has no old positions to record, so it is
        // skipped.
        if (childCount == 0 && state!!.isPreLayout) {
            return
        }
        // Scrapping first lets the loop re-add every position without duplicating views that were
        // already attached.
        detachAndScrapAttachedViews(recycler!!)
        //从回收池中获取view，并添加到父容器
        val itemCount = itemCount
        for(i in 0 until itemCount){
            val child = recycler.getViewForPosition(i)
            addView(child)

            // The image size is written before measureChildWithMargins so the measurement reflects
            // the tile size.
            val iv = child.findViewById<ImageView>(R.id.iv_avatar)
            
            when(i){
                0->{
                    val cWidth = containerWidth / 2

                    val left = itemSpacing
                    val top = itemSpacing
                    val right = left + cWidth
                    val bottom = top + itemHeight * 2 + itemSpacing

                    iv.layoutParams.width = cWidth
                    iv.layoutParams.height = itemHeight * 2 + itemSpacing

                    measureChildWithMargins(child,0,0)
                    layoutDecorated(child,left,top,right,bottom)

                }
                1->{
                    val cWidth = containerWidth / 2

                    val left = cWidth + itemSpacing * 2
                    val top = itemSpacing
                    val right = left + cWidth
                    val bottom = top + itemHeight

                    iv.layoutParams.width = cWidth
                    iv.layoutParams.height = itemHeight

                    measureChildWithMargins(child,0,0)
                    layoutDecorated(child,left,top,right,bottom)
                }
                2->{
                    val cWidth = containerWidth / 2

                    val left = cWidth + itemSpacing * 2
                    val top = itemSpacing * 2 + itemHeight
                    val right = left + cWidth
                    val bottom = top + itemHeight

                    iv.layoutParams.width = cWidth
                    iv.layoutParams.height = itemHeight

                    measureChildWithMargins(child,0,0)
                    layoutDecorated(child,left,top,right,bottom)
                }
                3->{
                    // For an even containerWidth this equals both half-width columns plus the gap
                    // between them, so the bottom tile ends at the right edge of tiles 1 and 2.
                    val w = containerWidth + itemSpacing;
                    val top = itemHeight * 2 + itemSpacing * 3
                    val left = itemSpacing
                    val right = left + w
                    val bottom = top + itemHeight

                    iv.layoutParams.width = w
                    iv.layoutParams.height = itemHeight

                    measureChildWithMargins(child,0,0)
                    layoutDecorated(child,left,top,right,bottom)
                }

            }


        }

    }

}
