/*
 * Binds an inflated list screen that holds an empty-state view and a RecyclerView. Each id is
 * checked, and the first one absent is reported by resource name in a thrown exception. Only bind
 * is offered, so inflation happens elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.base.BaseEmptyView;

import com.MelnoVel.app.R;

public final class EmptyListBinding implements ViewBinding {

    @NonNull
    public final BaseEmptyView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final RelativeLayout rootView;

    private EmptyListBinding(@NonNull RelativeLayout rootView, @NonNull BaseEmptyView emptyView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @Override // ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * empty_view is checked before recycler_view, so when both are absent the message names
     * empty_view; the root must be a RelativeLayout for the cast.
     */
    @NonNull
    public static EmptyListBinding bind(@NonNull View rootView) {
        BaseEmptyView emptyView = (BaseEmptyView) ViewBindings.findChildViewById(rootView, R.id.empty_view);
        if (emptyView != null) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView != null) {
                return new EmptyListBinding((RelativeLayout) rootView, emptyView, recyclerView);
            }
            // Each failure builds its own message here instead of sharing an id variable, but both
            // use the same text followed by the resource name.
            String missingId = rootView.getResources().getResourceName(R.id.recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        String missingId2 = rootView.getResources().getResourceName(R.id.empty_view);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
