package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spreads one horizontal gap evenly across the columns of a grid and gives every item top and
 * bottom padding of 80% of that gap.
 */
class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        outRect.top = (spacing * 0.8).toInt()
        outRect.bottom = (spacing * 0.8).toInt()
        val position = parent.getChildAdapterPosition(view) // item position
        // The column is taken from the adapter position, one item per span. With spanCount 3 and
        // spacing 30, columns 0, 1 and 2 get left/right insets of 0/20, 10/10 and 20/0, and
        // top/bottom insets of 24.
        val column = position % spanCount
        outRect.left = spacing * column / spanCount
        outRect.right = spacing * (spanCount - column - 1) / spanCount

    }
}
