/*
 * Binds the recycler_list layout, whose root is a LinearLayout, to typed fields for an icon, a
 * title, a list, two footer views and a nested IconTextItemBinding. The inflate overloads build
 * the tree and pass it to bind, or callers can bind an existing tree directly. bind checks six ids
 * in a fixed order, builds the nested binding from the included child, and constructs this object
 * only when every view is present. The first missing view produces a NullPointerException carrying
 * its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView iconView;

    /**
     * Nested binding created by IconTextItemBinding.bind from the view with id included_layout;
     * the included layout's children live there, not here.
     */
    @NonNull
    public final IconTextItemBinding includedHeader;

    /**
     * Holds the view whose id is empty_view, while container holds footer_layout; the field names
     * do not follow the ids.
     */
    @NonNull
    public final TextView footerView;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    /**
     * Argument order matches the lookups in bind; titleView and footerView are both TextView, so
     * exchanging them in the call would compile unnoticed.
     */
    private RecyclerListBinding(@NonNull LinearLayout root, @NonNull ImageView iconView,
            @NonNull IconTextItemBinding includedHeader, @NonNull TextView titleView,
            @NonNull RecyclerView recyclerView, @NonNull TextView footerView,
            @NonNull RelativeLayout container) {
        this.root = root;
        this.iconView = iconView;
        this.includedHeader = includedHeader;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root carries no container layout params until a caller
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent;
        // attachToParent true needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.included_layout;
            // Checked for null before IconTextItemBinding.bind is called, so a missing include is
            // reported under included_layout.
            View includedHeader = ViewBindings.findChildViewById(rootView, id);
            if (includedHeader == null) {
                break missingId;
            }
            IconTextItemBinding binding_includedHeader = IconTextItemBinding.bind(includedHeader);

            id = R.id.title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views; the cast requires the root to be a
            // LinearLayout.
            return new RecyclerListBinding((LinearLayout) rootView, iconView, binding_includedHeader,
                    titleView, recyclerView, footerView, container);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
