/*
 * Binds a ConstraintLayout-rooted tree holding an ImageView, a RecyclerView, a NestedScrollView
 * and a ShapeTextView to typed fields. inflate builds the tree from
 * R.layout.activity_robot_modify_panel_set and passes it to bind, which resolves the four ids in
 * order and throws on the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.hjq.shape.view.ShapeTextView;

public final class ListPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAddFirst;

    @NonNull
    public final RecyclerView panelContainerScroll;

    /**
     * Despite its name, this is a child found by id rootLayout, separate from the ConstraintLayout
     * that getRoot returns.
     */
    @NonNull
    public final NestedScrollView rootLayout;

    @NonNull
    public final ShapeTextView tvNoMoreData;

    private ListPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddFirst,
            @NonNull RecyclerView panelContainerScroll, @NonNull NestedScrollView rootLayout,
            @NonNull ShapeTextView tvNoMoreData) {
        this.rootView = rootView;
        this.ivAddFirst = ivAddFirst;
        this.panelContainerScroll = panelContainerScroll;
        this.rootLayout = rootLayout;
        this.tvNoMoreData = tvNoMoreData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument overload exists here, so callers pass the parent and attach flag
     * explicitly.
     */
    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated view as the result; when attachToParent is set it
        // is added to parent afterwards instead.
        View root = inflater.inflate(R.layout.activity_robot_modify_panel_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPanelBinding bind(@NonNull View rootView) {
        int viewId;
        viewId = R.id.iv_add_first;
        ImageView ivAddFirst = ViewBindings.findChildViewById(rootView, viewId);
        if (ivAddFirst != null) {
            viewId = R.id.panel_container_scroll;
            RecyclerView panelContainerScroll = ViewBindings.findChildViewById(rootView, viewId);
            if (panelContainerScroll != null) {
                viewId = R.id.rootLayout;
                NestedScrollView rootLayout = ViewBindings.findChildViewById(rootView, viewId);
                if (rootLayout != null) {
                    viewId = R.id.tv_no_more_data;
                    ShapeTextView tvNoMoreData = ViewBindings.findChildViewById(rootView, viewId);
                    if (tvNoMoreData != null) {
                        // The root is cast to ConstraintLayout; a different root class fails here
                        // with ClassCastException even though every child was found.
                        return new ListPanelBinding((ConstraintLayout) rootView, ivAddFirst, panelContainerScroll, rootLayout, tvNoMoreData);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
