package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;
import com.melnovel.common.base.BaseEmptyView;

/**
 * Binds an already inflated list with an empty-state view. There is no inflate method, and
 * rootView must be a RelativeLayout.
 */
public final class EmptyListBinding2 implements ViewBinding {
    private final RelativeLayout root;

    public final BaseEmptyView emptyView;

    public final RecyclerView listView;

    private EmptyListBinding2(RelativeLayout root, BaseEmptyView emptyView, RecyclerView listView) {
        this.root = root;
        this.emptyView = emptyView;
        this.listView = listView;
    }

    public static EmptyListBinding2 bind(View rootView) {
        // emptyView is the view with R.id.emptyListView. listView is only looked up once emptyView
        // is found, so a missing emptyView is the one reported even if both are absent.
        int id = R.id.emptyListView;
        BaseEmptyView emptyView = (BaseEmptyView) ViewBindings.findChildViewById(rootView, id);
        if (emptyView != null) {
            id = R.id.listView;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView != null) {
                return new EmptyListBinding2((RelativeLayout) rootView, emptyView, listView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Get the root view for this ViewBinding.
     * @return Root view.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
