/*
 * Binds a ConstraintLayout root holding one RecyclerView found under R.id.listView. If that view
 * is absent, bind throws a NullPointerException naming the id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;

public final class RecyclerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView listView;

    private RecyclerBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView listView) {
        this.rootLayout = rootLayout;
        this.listView = listView;
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View view) {
        int viewId;

        viewId = R.id.listView;
        RecyclerView listView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (listView != null) {
            // The root is cast only after the list is found. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new RecyclerBinding((ConstraintLayout) view, listView);
        }
        // viewId can only hold R.id.listView here, since there is one lookup.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
