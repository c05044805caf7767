/*
 * Drives drag-to-reorder in a RecyclerView through ItemTouchHelper. A long press starts a drag,
 * and the holder is told when dragging starts and when its view is cleared. Each move over another
 * item is passed to the adapter as a from/to position pair. Swiping is turned off.
 */
package itemdrag

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemTouchCallback : ItemTouchHelper.Callback() {
	override fun isLongPressDragEnabled(): Boolean {
		return true
	}

	override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
		super.clearView(recyclerView, viewHolder)
		if (viewHolder is ItemHolderMoveListener) {
			viewHolder.onItemHolderMoveEnd()
		}
	}

	override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
		super.onSelectedChanged(viewHolder, actionState)
		// A holder is only passed in while it is being dragged; on idle it is null
		if (actionState != ItemTouchHelper.ACTION_STATE_IDLE
			&& viewHolder is ItemHolderMoveListener
		) {
			viewHolder.onItemHolderMoveStart()
		}
	}

	/**
	 * Grids may drag in all four directions, while other layouts drag only vertically. Swipe flags
	 * are 0, so onSwiped is not reached.
	 */
	override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
		return if (recyclerView.layoutManager is GridLayoutManager) {
			makeMovementFlags(
				ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
				0
			)
		} else {
			makeMovementFlags(
				ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
			)
		}
	}

	override fun onMove(
		recyclerView: RecyclerView,
		viewHolder: RecyclerView.ViewHolder,
		target: RecyclerView.ViewHolder
	): Boolean {
		// Returns true whether or not the adapter implements ItemMoveListener, so ItemTouchHelper
		// counts the move as done either way.
		val fromPosition = viewHolder.adapterPosition
		val toPosition = target.adapterPosition
		if (recyclerView.adapter is ItemMoveListener) {
			(recyclerView.adapter as ItemMoveListener).onItemMove(fromPosition, toPosition)
		}
		return true
	}

	override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
