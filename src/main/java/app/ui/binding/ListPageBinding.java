/*
 * Binds the list_page layout, whose root is a LinearLayout, to nine typed fields, among them a
 * RecyclerView and three RelativeLayout sections. inflate builds the view tree and delegates to
 * bind. bind looks up list_icon through list_footer in order, breaks out at the first missing id
 * so the exception can name it, and constructs the binding only after every lookup succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ListPageBinding implements ViewBinding {
    /**
     * The root of the layout, exposed through getRoot as a LinearLayout; the cast in bind enforces
     * that type.
     */
    private final LinearLayout rootView;

    public final ImageView iconView;

    public final TextView titleView;

    public final RelativeLayout topLayout;

    public final ImageView imageView;

    /**
     * Only the reference is handed out; this class sets no adapter or layout manager on the list.
     */
    public final RecyclerView recyclerView;

    public final RelativeLayout bottomLayout;

    public final TextView labelView;

    public final TextView summaryView;

    public final RelativeLayout footerLayout;

    /**
     * Private, so instances come only from bind after all nine views have been found.
     */
    private ListPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
        @NonNull TextView titleView, @NonNull RelativeLayout topLayout, @NonNull ImageView imageView,
        @NonNull RecyclerView recyclerView, @NonNull RelativeLayout bottomLayout,
        @NonNull TextView labelView, @NonNull TextView summaryView,
        @NonNull RelativeLayout footerLayout) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.topLayout = topLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.labelView = labelView;
        this.summaryView = summaryView;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so inflate returns the layout's root, not parent. When
        // attachToParent is true, the root is then added with addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.list_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.list_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.list_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.list_top;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.list_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.list_recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.list_bottom;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.list_label;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.list_summary;
            TextView summaryView = ViewBindings.findChildViewById(rootView, id);
            if (summaryView == null) {
                break missingId;
            }

            id = R.id.list_footer;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // The cast happens only here, after all the lookups, so a root of the wrong type shows
            // up as ClassCastException rather than as a missing view.
            return new ListPageBinding((LinearLayout) rootView, iconView, titleView, topLayout,
                imageView, recyclerView, bottomLayout, labelView, summaryView, footerLayout);
        }
        // Converts the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
