/*
 * Shifts the last 2, 3 or 4 items of a grid to the right when the adapter holds exactly 5, 7 or 9
 * items, and gives every other item zero offsets. Lists with fewer than 4 items, a missing adapter
 * or a layout manager that is not a GridLayoutManager leave the offsets untouched. Each shifted
 * item gets a positive left inset and an equal negative right inset.
 */
package com.melnovel.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.common.utils.DeviceUtils2;

/**
 * 用于GridLayout布局：当item总数为5、7或9时，将最后一行的item整体向右偏移spacing/2距离
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    // 每一行数量
    private final int spanCount;
    // item之间距离
    private final int spacingDp;

    public GridSpacingItemDecoration(int spanCount, int spacingDp) {

        this.spanCount = spanCount;
        this.spacingDp = spacingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // A view with no adapter position yields -1, so totalItems - position is totalItems +
            // 1, which never matches a last-row distance, and that view is not shifted.
            int position = (parent.getChildAdapterPosition(view));
            if (parent.getAdapter() == null) {
                return;
            }

            int totalItems = parent.getAdapter().getItemCount();
            if (totalItems < 4) {
                return;
            }

            // 计算margin.left
            int leftMargin = 0;
            // Spacing is multiplied by spanCount here and divided by it again below, so the shift
            // is half of dpToPx(spacingDp) with integer truncation; 10 px with 4 spans gives 40,
            // then 40 / 4 / 2 = 5 px.
            int spacing = spanCount * DeviceUtils2.INSTANCE.dpToPx(view.getContext(), spacingDp);
            int rightMargin = 0;
            if (totalItems == 5) {
                // totalItems - position counts back from the end, 1 being the last item; with 5
                // items, positions 3 and 4 match.
                boolean isInLastRow = (totalItems - position) == 1 || (totalItems - position) == 2;
                if (isInLastRow) {
                    leftMargin = spacing / spanCount / 2;
                    rightMargin = -leftMargin;
                }
            } else if (totalItems == 7) {
                boolean isInLastRow = (totalItems - position) == 1 || (totalItems - position) == 2 || (totalItems - position) == 3;
                if (isInLastRow) {
                    leftMargin = spacing / spanCount / 2;
                    rightMargin = -leftMargin;
                }
            } else if (totalItems == 9) {
                boolean isInLastRow = (totalItems - position) == 1 || (totalItems -
                        position) == 2 || (totalItems - position) == 3 || (totalItems - position) == 4;
                if (isInLastRow) {
                    leftMargin = spacing / spanCount / 2;
                    rightMargin = -leftMargin;
                }
            }
            // The negative right inset cancels the left one, so the item moves right without its
            // width shrinking.
            outRect.set(leftMargin, 0, rightMargin, 0);
        }
    }
}
