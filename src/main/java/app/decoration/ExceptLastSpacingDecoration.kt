/*
 * Adds a fixed bottom spacing under every RecyclerView item and a right spacing after every item
 * except the last one, so nothing trails the final item.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ExceptLastSpacingDecoration(private val bottomSpacing: Int, private val rightSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // With itemCount 5, positions 0 to 3 get right spacing and position 4 gets none.
        if (childAdapterPosition < state.itemCount - 1) {
            outRect.right = rightSpacing
        }
        outRect.bottom = bottomSpacing
    }
}
