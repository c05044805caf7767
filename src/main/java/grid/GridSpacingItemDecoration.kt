/*
 * Gives grid items a top gap of spacing and splits spacing / spanCount between the first two
 * columns, ignoring the first three adapter positions when counting columns.
 */
package grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.run {
            top = spacing
        }

        val position = parent.getChildAdapterPosition(view)
        // Positions after the first three items are counted from the fourth one
        val mPosition =
            if (position >= 3) position - 3 else position
        // With spanCount 2 and spacing 20, position 5 becomes 2, which is column 0, giving left 0
        // and right 10. A view with no adapter position (-1) gives column -1 and only gets the top
        // gap.
        val column = mPosition % spanCount // item column
        when (column) {
            0 -> {
                outRect.run {
                    outRect.left = 0
                    outRect.right = spacing / spanCount
                }
            }
            1 -> {
                outRect.run {
                    outRect.left = spacing / spanCount
                    outRect.right = 0
                }
            }
        }
    }
}
