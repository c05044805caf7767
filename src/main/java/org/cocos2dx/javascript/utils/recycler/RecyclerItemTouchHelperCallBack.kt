/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper. A long press starts a drag,
 * and each move is passed to the adapter if it implements ItemMoveCallback. A view holder that
 * implements ItemHolderMoveCallback is told when the drag starts and when it ends. Swiping does
 * nothing.
 */
package org.cocos2dx.javascript.utils.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class RecyclerItemTouchHelperCallBack : ItemTouchHelper.Callback() {
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int {
        val flags: Int
        // Grids allow dragging in all four directions, and other layouts only up and down; the
        // second argument, 0, turns off every swipe direction.
        flags = if (recyclerView.layoutManager is GridLayoutManager) {
            ItemTouchHelper.Callback.makeMovementFlags(
                    ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN, 0)
        } else {
            ItemTouchHelper.Callback.makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }
        return flags
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        if (recyclerView.adapter is ItemMoveCallback) {
            val adapter = recyclerView.adapter as ItemMoveCallback?
            (adapter as ItemMoveCallback).onItemMove(fromPosition, toPosition)
        }
        // Returning true tells ItemTouchHelper the move was done, even when the adapter doesn't
        // implement ItemMoveCallback.
        return true
    }

    /**
     * Runs when the interaction on this holder is over, and pairs with the start reported in
     * onSelectedChanged.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is ItemHolderMoveCallback) {
            viewHolder.onItemHolderMoveEnd()
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Only the start of an active state (a drag) reaches the holder; the end is reported
        // from clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder is ItemHolderMoveCallback) {
                viewHolder.onItemHolderMoveStart()
            }
        }
    }
}
