/*
 * Binds a ConstraintLayout page holding an empty-state view, a RecyclerView and a refresh layout
 * to three typed fields. There is only bind, so the caller supplies an already inflated root.
 * content_empty, recycler_view and content_refresh are looked up in that order, and the first one
 * missing ends bind with an exception naming its ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.base.BaseEmptyView;
import com.melnovel.common.widget.ComboSwipeRefreshLayout;

import com.MelnoVel.app.R;

public final class RecyclerPageBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;
    public final BaseEmptyView contentEmpty;
    /**
     * Taken from R.id.recycler_view, not from an ID named after the field.
     */
    public final RecyclerView contentRecycler;
    public final ComboSwipeRefreshLayout contentRefresh;

    private RecyclerPageBinding2(ConstraintLayout constraintLayout, BaseEmptyView baseEmptyView,
            RecyclerView recyclerView, ComboSwipeRefreshLayout comboSwipeRefreshLayout) {
        this.rootView = constraintLayout;
        this.contentEmpty = baseEmptyView;
        this.contentRecycler = recyclerView;
        this.contentRefresh = comboSwipeRefreshLayout;
    }

    public static RecyclerPageBinding2 bind(View view) {
        // Holds the ID looked up last, reported when that view is missing.
        int id = R.id.content_empty;
        BaseEmptyView view2 = ViewBindings.findChildViewById(view, id);
        if (view2 != null) {
            id = R.id.recycler_view;
            RecyclerView view3 = ViewBindings.findChildViewById(view, id);
            if (view3 != null) {
                id = R.id.content_refresh;
                ComboSwipeRefreshLayout view4 = ViewBindings.findChildViewById(view, id);
                if (view4 != null) {
                    // The ConstraintLayout cast happens only here, after all three lookups have
                    // found their views. A root of another type therefore fails with
                    // ClassCastException, not the missing-view error.
                    return new RecyclerPageBinding2((ConstraintLayout) view, view2, view3, view4);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
