/*
 * Maps the recycler_page layout to typed fields: an icon and cover image, several text views, a
 * list, an empty-state text and a footer with a more link. Either inflate overload builds the tree
 * and routes it through bind, which callers may also use on a tree they inflated themselves. bind
 * resolves eleven ids in a fixed order and calls the private constructor only if none is missing.
 * Otherwise a NullPointerException names the first id in that order that had no view. The final
 * public fields then stay pointed at those views for the binding's lifetime.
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

public final class RecyclerPageBinding implements ViewBinding {

    @NonNull
    public final TextView countView;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView moreView;

    @NonNull
    public final TextView priceView;

    /**
     * Root view returned by getRoot; bind's cast means recycler_page must have a LinearLayout
     * root.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView coverView;

    /**
     * Bound from the view with id empty_view; screen code shows or hides it itself, since the
     * binding only holds the reference.
     */
    @NonNull
    public final TextView emptyView;

    /**
     * Twelve positional parameters in lookup order, seven of them TextView, so a swapped argument
     * between, say, priceView and countView would compile and bind each field to the other view.
     */
    private RecyclerPageBinding(@NonNull LinearLayout root, @NonNull ImageView iconView,
            @NonNull TextView titleView, @NonNull ImageView coverView,
            @NonNull TextView subtitleView, @NonNull TextView priceView,
            @NonNull TextView timeView, @NonNull TextView countView,
            @NonNull RecyclerView recyclerView, @NonNull TextView emptyView,
            @NonNull RelativeLayout footerLayout, @NonNull TextView moreView) {
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
        this.coverView = coverView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.timeView = timeView;
        this.countView = countView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.footerLayout = footerLayout;
        this.moreView = moreView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching so layout params come from parent; callers
        // that pass attachToParent true must pass a non-null parent, as addView is called without
        // a check.
        View root = inflater.inflate(R.layout.recycler_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each id is recorded before its lookup, so a break leaves the failing one in id: if icon,
        // title and cover resolve but subtitle is missing, the fourth break leaves id at
        // R.id.subtitle, which is reported even if later views are also absent.
        missingId: {
            id = R.id.icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView coverView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.price;
            TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.time;
            TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.count;
            TextView countView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.more;
            TextView moreView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moreView == null) {
                break missingId;
            }

            // Reached only once all eleven lookups are non-null; the root cast and the per-view
            // casts above throw ClassCastException if a view has another class.
            return new RecyclerPageBinding((LinearLayout) rootView, iconView, titleView, coverView,
                    subtitleView, priceView, timeView, countView, recyclerView, emptyView,
                    footerLayout, moreView);
        }
        // The message names the resource of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
