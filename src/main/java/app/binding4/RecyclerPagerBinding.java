/*
 * Wraps an already inflated ConstraintLayout and exposes a RecyclerView (R.id.y8) and a ViewPager2
 * (R.id.qe) found beneath it. bind is the only factory; it checks both ids in that order and
 * throws, naming the first id that is absent. No inflate method is present, so the tree must be
 * inflated elsewhere.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.MelnoVel.app.R;

public final class RecyclerPagerBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Private, and reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private RecyclerPagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The list is looked up first, so if both views are missing the error names R.id.y8.
            id = R.id.y8;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.qe;
            // A view with this id that is not a ViewPager2 fails with ClassCastException rather
            // than the missing-view error.
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // Requires a ConstraintLayout root, otherwise ClassCastException.
            return new RecyclerPagerBinding((ConstraintLayout) rootView, recyclerView, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
