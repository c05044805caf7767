/*
 * Binds the R.layout.emptyRecycler layout, whose ConstraintLayout root holds a BaseEmptyView and a
 * RecyclerView. bind looks up the empty view first and then the list, and fails with the id of the
 * first one missing. inflate and inflateAndAttach inflate the layout and finish by calling bind.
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

public final class EmptyRecyclerBinding implements ViewBinding {
    public final RecyclerView recyclerList;
    private final ConstraintLayout root;
    public final BaseEmptyView emptyView;

    private EmptyRecyclerBinding(ConstraintLayout root, BaseEmptyView emptyView, RecyclerView recyclerList) {
        this.root = root;
        this.emptyView = emptyView;
        this.recyclerList = recyclerList;
    }

    public static EmptyRecyclerBinding bind(View view) {
        // Overwritten before the second lookup, so at the throw it holds whichever of the two ids
        // was not found.
        int id = R.id.emptyView;
        BaseEmptyView emptyView = ViewBindings.findChildViewById(view, id);
        if (emptyView != null) {
            id = R.id.recyclerList;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // Both children were found. The cast requires the layout root to be a
                // ConstraintLayout.
                return new EmptyRecyclerBinding((ConstraintLayout) view, emptyView, recyclerView);
            }
        }
        // Converts the failing id to its resource name for the exception message.
        String string = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    public static EmptyRecyclerBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static EmptyRecyclerBinding inflateAndAttach(LayoutInflater inflater, ViewGroup viewGroup, boolean bl) {
        // Inflated detached, using the parent only for layout params. The bl flag then decides
        // whether to add it.
        View view = inflater.inflate(R.layout.emptyRecycler, viewGroup, false);
        if (bl) {
            // Runs only when bl is true, and needs viewGroup to be non-null.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
