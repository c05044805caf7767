/*
 * Binds a layout that holds a ShapeTextView, the project's BaseEmptyView and a RecyclerView,
 * looked up in that order. bind returns the binding only when all three are found and otherwise
 * throws a NullPointerException naming the missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;
import com.melnovel.common.base.BaseEmptyView;
import com.hjq.shape.view.ShapeTextView;

public final class RecyclerEmptyBinding implements ViewBinding {
    private final RelativeLayout rootLayout;
    public final ShapeTextView titleButton;
    public final BaseEmptyView emptyView;
    public final RecyclerView listView;

    private RecyclerEmptyBinding(RelativeLayout relativeLayout, ShapeTextView shapeTextView, BaseEmptyView baseEmptyView, RecyclerView recyclerView) {
        this.rootLayout = relativeLayout;
        this.titleButton = shapeTextView;
        this.emptyView = baseEmptyView;
        this.listView = recyclerView;
    }

    /**
     * Each cast also checks the class, so a view under empty_view that is not a BaseEmptyView
     * throws ClassCastException instead.
     */
    public static RecyclerEmptyBinding bind(View view) {
        int id = R.id.title_button;
        ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, id);
        if (shapeTextView != null) {
            id = R.id.empty_view;
            BaseEmptyView baseEmptyView = (BaseEmptyView) ViewBindings.findChildViewById(view, id);
            if (baseEmptyView != null) {
                id = R.id.list_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    // The root must be a RelativeLayout; getRoot() returns it typed as such.
                    return new RecyclerEmptyBinding((RelativeLayout) view, shapeTextView, baseEmptyView, recyclerView);
                }
            }
        }
        // id names the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
