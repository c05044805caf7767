/*
 * Pads each RecyclerView grid cell left and right according to its column. Every row gets a bottom
 * gap of spacing except the last row, which gets bottomSpacing. Everything is computed on each
 * call from the child's adapter position and the adapter's item count.
 */
package com.melnovel.common.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距，最后一组使用单独的底部间距
 */
class GridSpacingItemDecoration2(
    private val spanCount: Int,
    private val spacing: Int,
    private val bottomSpacing: Int,

    ): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)   //获取到索引值
        val column = position % spanCount //获取列索引

        val count = parent.adapter?.itemCount
        // Index of the first item in the last row: 10 items over 3 columns gives 10 - 1 = 9, and 9
        // items gives 9 - 3 = 6.
        val indicators = when {
            // With no adapter this is -1, so every item takes bottomSpacing.
            count == null -> {
                -1
            }

            count % spanCount == 0 -> {
                count - spanCount
            }

            else -> {
                count - count % spanCount
            }
        }
        // Column 0 gets spacing on both sides. For column 1 with spacing 30 and 3 columns, the
        // left is 20 and the right is 30 - 30 = 0. Later columns use spacing / spanCount on the
        // left and full spacing on the right.
        when(column){
            0 -> {
                outRect.right = spacing
                outRect.left = spacing
            }
            1 -> {
                outRect.left = spacing * 2 / spanCount
                outRect.right = spacing - spacing * 3 / spanCount
            }
            else -> {
                outRect.left = spacing/spanCount
                outRect.right = spacing
            }

        }

        if (position < indicators){
            outRect.bottom = spacing
        } else {
            outRect.bottom = bottomSpacing
        }
    }
}
