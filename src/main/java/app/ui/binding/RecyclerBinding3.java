/*
 * Binds the single_recycler layout, whose root is itself a RecyclerView, so bind needs no child
 * lookups and only checks and casts the view it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.MelnoVel.app.R;

/**
 * 對應單一 RecyclerView 的版面配置
 */
public final class RecyclerBinding3 implements ViewBinding {
    @NonNull
    private final RecyclerView root;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * root and recyclerList reference the same RecyclerView, so getRoot() and recyclerList are
     * interchangeable.
     */
    private RecyclerBinding3(@NonNull RecyclerView rootView) {
        this.root = rootView;
        this.recyclerList = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.single_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding3 bind(@NonNull View rootView) {
        // This explicit check makes a null view fail with a NullPointerException whose message is
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a RecyclerView throws ClassCastException here.
        return new RecyclerBinding3((RecyclerView) rootView);
    }
}
