/*
 * Lays out a horizontal RecyclerView in two rows, filled column by column: item i goes to column
 * i/2 and row i%2, and the second row is shifted right by oddColumnOffset. It keeps its own
 * scrollOffset, and every layout pass scraps and re-places every item shifted left by that offset.
 * scrollToPosition only records pendingScrollPosition, and onLayoutChildren turns that into an
 * offset from a measured child's width. Item width is read from attached children, so all items
 * are treated as being one width.
 */
package com.melnovel.mine.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltedor.toolkit.image.DensityUtils
import kotlin.ranges.coerceAtLeast

class LoveSpaceLayoutManager(private var context: Context, private var itemSpacingX: Int, private var oddColumnOffset: Int, private var startPadding :Int) : LinearLayoutManager(context, HORIZONTAL,false){
    private var scrollOffset = 0

    /**
     * Fixed 2dp vertical gap between the two rows.
     */
    private val itemSpacingY = DensityUtils.dip2px(2f)
    /**
     * A value of -1 means no scroll is pending.
     */
    private var pendingScrollPosition = -1

    override fun canScrollHorizontally(): Boolean = true

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler!!)
            return
        }
        // Pre-layout with nothing attached is skipped.
        if (childCount == 0 && state!!.isPreLayout) return
        // 在布局子项前执行待处理的滚动
        applyPendingScroll()
        // On the first pass there are no children yet, so the earlier applyPendingScroll returns
        // with the target still pending; it is applied once children exist, then the items are
        // laid out again.
        layoutItems(recycler)
        if (pendingScrollPosition >= 0) {
            applyPendingScroll()
            layoutItems(recycler)
        }
    }

    /**
     * Clamps the offset between 0 and the content width minus the view width. Example: content
     * 1000, width 400, offset 550, dx 100 gives 600, so 50 is consumed, and returning less than dx
     * tells RecyclerView the edge was reached.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val totalWidth = computeContentWidth()
        val maxScroll = totalWidth - width
        val newOffset = (scrollOffset + dx).coerceIn(0, maxScroll.coerceAtLeast(0))
        val consumed = newOffset - scrollOffset
        scrollOffset = newOffset
        layoutItems(recycler)
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        if (itemCount == 0 || position < 0) return
        // 仅记录目标，在 onLayoutChildren 中执行滚动
        pendingScrollPosition = position.coerceAtMost(itemCount - 1)
        requestLayout()
    }

    private fun applyPendingScroll() {
        val pos = pendingScrollPosition
        if (pos < 0) return
        // Without an attached child the width is unknown, so the target stays pending for a later
        // layout.
        val sample = getChildAt(0) ?: return
        pendingScrollPosition = -1
        val itemWidth = getDecoratedMeasuredWidth(sample)
        val slotWidth = itemWidth + itemSpacingX

        val column = pos / 2
        val row = pos % 2
        // Example: pos 5, slot 120, startPadding 16, oddColumnOffset 30 gives column 2, row 1 and
        // 16+240+30 = 286, which is then clamped to maxScroll.
        val targetOffset = startPadding + column * slotWidth + if (row == 1) oddColumnOffset else 0
        val maxScroll = computeContentWidth() - width
        scrollOffset = targetOffset.coerceIn(0, maxScroll.coerceAtLeast(0))
        requestLayout()
    }

    /**
     * Returns startPadding plus one slot per earlier column plus the last item's width, adding
     * oddColumnOffset when the last item is in the second row. Example: 5 items place index 4 at
     * column 2, row 0, which gives startPadding+2*(itemSpacingX+w)+w.
     */
    private fun computeContentWidth(): Int {
        if (itemCount == 0) return 0
        val sample = getChildAt(itemCount - 1) ?: return 0
        val lastItemWidth = getDecoratedMeasuredWidth(sample)
        val lastColumnIndex = (itemCount - 1) / 2
        val lastColumnItemCount = (itemCount - 1) % 2
        return (startPadding + (lastColumnIndex * (itemSpacingX + lastItemWidth)
                + if (lastColumnItemCount != 0) lastItemWidth + oddColumnOffset else lastItemWidth
                ))
    }

    private fun layoutItems(recycler: RecyclerView.Recycler?) {
        if (itemCount == 0) return
        // 回收所有子项
        detachAndScrapAttachedViews(recycler!!)

        // 遍历数据布局子项
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)//从回收器获取view
            addView(view)//添加到layoutManager
            measureChildWithMargins(view, 0, 0)//测量
            val width = getDecoratedMeasuredWidth(view)//获取包括decoration的宽度
            val height = getDecoratedMeasuredHeight(view)//获取包括decoration的高度

            val column = i / 2
            val row = i % 2
            val slotWidth = itemSpacingX + width
            // Subtracting scrollOffset shifts the whole grid left as the user scrolls right.
            val x = startPadding + column * slotWidth - scrollOffset
            val y = row * (itemSpacingY + height)
            val offset = if (row != 0) x + oddColumnOffset else x
            layoutDecorated(view, offset, y, offset + width, y + height)
        }
    }
}
