/*
 * Binds the list_with_header layout: a LinearLayout root holding an included header and a
 * RecyclerView. Both inflate overloads inflate R.layout.list_with_header and pass the root to
 * bind. bind finds the include's view and wraps it with ToolbarLayoutBinding.bind, then finds the
 * list. It builds the binding only when both ids resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding4.ToolbarLayoutBinding;
import com.MelnoVel.app.R;

/**
 * 清單頁面配置，包含統一標題與 RecyclerView
 */
public final class ListWithHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Holds a nested binding rather than a view: the result of ToolbarLayoutBinding.bind on the
     * header_include view.
     */
    @NonNull
    public final ToolbarLayoutBinding headerInclude;

    @NonNull
    public final RecyclerView recyclerList;

    private ListWithHeaderBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding headerInclude,
                                  @NonNull RecyclerView recyclerList) {
        this.root = rootView;
        this.headerInclude = headerInclude;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListWithHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_with_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListWithHeaderBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.header_include;
            // Looked up as a plain View because only its presence is checked here; typed access to
            // its contents comes from ToolbarLayoutBinding.bind on the next step.
            View headerInclude = ViewBindings.findChildViewById(rootView, id);
            if (headerInclude == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding4Header = ToolbarLayoutBinding.bind(headerInclude);

            // This is the same recycler_list id that DetailListBinding and RefreshListBinding3
            // bind as itemList.
            id = R.id.recycler_list;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            // Requires a LinearLayout root; any other root type throws ClassCastException.
            return new ListWithHeaderBinding((LinearLayout) rootView, binding4Header, recyclerList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
