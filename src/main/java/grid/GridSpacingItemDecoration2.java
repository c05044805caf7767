/*
 * Grid item decoration that adds spacing above every item and splits horizontal spacing between
 * the first two columns, chosen by adapter position modulo spanCount.
 */
package grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration2 extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;

    public GridSpacingItemDecoration2(int spanCount, int spacing) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = spacing;
        int position = parent.getChildAdapterPosition(view);
        // With spanCount 2 and spacing 20, position 4 gets left 0 and right 10, and position 5
        // gets left 10 and right 0. Remainders above 1 leave left and right as passed in.
        // spanCount must be nonzero, because both % and / divide by it.
        if (position % spanCount == 0) {
            outRect.left = 0;
            outRect.right = spacing / spanCount;
        } else if (position % spanCount == 1) {
            outRect.left = spacing / spanCount;
            outRect.right = 0;
        }
    }
}
