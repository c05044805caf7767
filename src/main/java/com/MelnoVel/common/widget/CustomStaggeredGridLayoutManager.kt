/*
 * Passes layout and scroll work to StaggeredGridLayoutManager, printing and dropping any Exception
 * it throws.
 */
package com.melnovel.common.widget

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class CustomStaggeredGridLayoutManager protected constructor() :
    StaggeredGridLayoutManager(null, null, 0, 0) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // A failed layout pass is printed and ends without rethrowing.
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onScrollStateChanged(state: Int) {
        try {
            super.onScrollStateChanged(state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return try {
            super.scrollVerticallyBy(dy, recycler, state)
        } catch (e: Exception) {
            // On failure this step reports 0 pixels scrolled, which RecyclerView reads as no
            // distance consumed.
            0
        }
    }
}
