/*
 * Holds a ConstraintLayout root with a BaseEmptyView and a RecyclerView beneath it. bind fetches
 * both children by id and throws NullPointerException naming the first id it cannot find. The two
 * inflate methods both go through bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

import com.melnovel.common.base.BaseEmptyView;

/**
 * Same two children as EmptyRecyclerBinding, but it inflates R.layout.emptyList.
 */
public final class EmptyListBinding implements ViewBinding {
    public final RecyclerView recyclerList;
    private final ConstraintLayout root;
    public final BaseEmptyView emptyView;

    private EmptyListBinding(ConstraintLayout root, BaseEmptyView emptyView, RecyclerView recyclerList) {
        this.root = root;
        this.emptyView = emptyView;
        this.recyclerList = recyclerList;
    }

    public static EmptyListBinding bind(View inflatedView) {
        // Reused as the id being sought. It ends as R.id.emptyView if the empty view is missing,
        // and as R.id.recyclerList if only the list is missing.
        int emptyView = R.id.emptyView;
        BaseEmptyView empty = ViewBindings.findChildViewById(inflatedView, emptyView);
        if (empty != null) {
            emptyView = R.id.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(inflatedView, emptyView);
            if (recyclerList != null) {
                // The cast assumes the layout root is a ConstraintLayout; any other root throws
                // ClassCastException.
                return new EmptyListBinding((ConstraintLayout) inflatedView, empty, recyclerList);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(emptyView)));
    }

    public static EmptyListBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static EmptyListBinding inflateAndAttach(LayoutInflater info, ViewGroup view, boolean modifiers) {
        // The parent is used only for layout params here. Attaching is left to the modifiers flag.
        View inflated = info.inflate(R.layout.emptyList, view, false);
        // modifiers true needs a non-null parent. false leaves adding the view to the caller.
        if (modifiers) {
            view.addView(inflated);
        }
        return bind(inflated);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
