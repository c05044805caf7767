/*
 * Binds a RelativeLayout-rooted tree containing two ImageViews, a nested RelativeLayout, a
 * RecyclerView, a title TextView and a ViewPager. The inflate overloads build the tree from
 * R.layout.appfragm_main_tab and delegate to bind, which resolves six ids in a fixed order and
 * builds the binding only when all are present.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.R;

public final class PagerPanelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    /**
     * Found by id layout_content; a RelativeLayout nested below the root one returned by getRoot.
     */
    @NonNull
    public final RelativeLayout layoutContainer;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView titleText;

    /**
     * Only the reference is kept; no adapter is attached by this binding.
     */
    @NonNull
    public final ViewPager pager;

    private PagerPanelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageLeft,
            @NonNull ImageView imageRight, @NonNull RelativeLayout layoutContainer,
            @NonNull RecyclerView recyclerList, @NonNull TextView titleText,
            @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.layoutContainer = layoutContainer;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's own layout attributes are not turned into layout
        // params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to inflate only for layout params; attaching happens explicitly so
        // the method can still return the inflated view.
        View root = inflater.inflate(R.layout.appfragm_main_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerPanelBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; for example, if iv_left and iv_right exist but
        // layout_content does not, it is left on layout_content and the exception names it.
        int viewId;
        viewId = R.id.iv_left;
        ImageView imageLeft = ViewBindings.findChildViewById(rootView, viewId);
        if (imageLeft != null) {
            viewId = R.id.iv_right;
            ImageView imageRight = ViewBindings.findChildViewById(rootView, viewId);
            if (imageRight != null) {
                viewId = R.id.layout_content;
                RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, viewId);
                if (layoutContainer != null) {
                    viewId = R.id.recycler_view;
                    RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, viewId);
                    if (recyclerList != null) {
                        viewId = R.id.title;
                        TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
                        if (titleText != null) {
                            viewId = R.id.viewPager;
                            ViewPager pager = ViewBindings.findChildViewById(rootView, viewId);
                            if (pager != null) {
                                return new PagerPanelBinding((RelativeLayout) rootView, imageLeft, imageRight, layoutContainer, recyclerList, titleText, pager);
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check; the id is reported by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
