/*
 * Ties the fragment_list layout to typed fields for its five named children and its
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated view to bind. Both routes end in bind, which finds each
 * child by id in order and throws if one is missing. The short inflate overload is the same as
 * passing no parent and not attaching.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 列表页面视图绑定。
 */
public final class FragmentListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent, which is what bind needs. A parent, when given, still supplies layout
        // params for that root.
        View root = inflater.inflate(R.layout.fragment_list, parent, false);
        // Attaching is done by hand after inflating. A true attachToParent with a null parent
        // throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListBinding bind(@NonNull View view) {
        // Tracks the id being looked up, so the error at the end names the first child that could
        // not be found.
        int id;
        id = R.id.fragment_list_header_image;
        ImageView headerImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (headerImage != null) {
            id = R.id.fragment_list_submit_button;
            Button submitButton = (Button) ViewBindings.findChildViewById(view, id);
            if (submitButton != null) {
                id = R.id.fragment_list_scroll_view;
                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                if (scrollView != null) {
                    id = R.id.fragment_list_item_list;
                    RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (itemList != null) {
                        id = R.id.fragment_list_empty_text;
                        TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (emptyText != null) {
                            // Both the root and each child are cast to fixed types. A layout
                            // change that swaps a widget type therefore makes bind throw
                            // ClassCastException instead of returning.
                            return new FragmentListBinding((ConstraintLayout) view,
                            headerImage, submitButton, scrollView, itemList, emptyText);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private FragmentListBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull ImageView headerImage, @NonNull Button submitButton,
                                @NonNull NestedScrollView scrollView,
                                @NonNull RecyclerView itemList, @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.headerImage = headerImage;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
