/*
 * Binds the recycler_layout tree to typed fields: a RelativeLayout root holding a banner image, a
 * RecyclerView, an indicator wrapper, a mask container and an overlay title. inflate and
 * inflateWithParent produce the tree and pass its root to bind. bind performs five ID lookups and
 * wraps them with the root, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class RecyclerLayoutBinding implements ViewBinding {
    /**
     * The same object as bannerRoot, because bind casts the root once and passes it to both.
     */
    private final RelativeLayout rootView;
    public final AppCompatImageView bannerBackground;
    public final RelativeLayout bannerRoot;
    /**
     * Bound from R.id.recycler_view, the same ID that RecyclerPageBinding2 uses for
     * contentRecycler. Each lookup searches only the tree passed to bind, so the shared name does
     * not clash.
     */
    public final RecyclerView carouselRecycler;
    public final RelativeLayout indicatorWrapper;
    public final LinearLayout maskContainer;
    public final AppCompatTextView titleOverlay;

    private RecyclerLayoutBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView,
            RelativeLayout relativeLayout2, RecyclerView recyclerView,
            RelativeLayout relativeLayout3, LinearLayout linearLayout,
            AppCompatTextView appCompatTextView) {
        this.rootView = relativeLayout;
        this.bannerBackground = appCompatImageView;
        this.bannerRoot = relativeLayout2;
        this.carouselRecycler = recyclerView;
        this.indicatorWrapper = relativeLayout3;
        this.maskContainer = linearLayout;
        this.titleOverlay = appCompatTextView;
    }

    /**
     * id always holds the ID of the lookup in progress. A null result drops to the throw, which
     * names that ID; for example, a missing mask_container gives its resource name after three
     * successful lookups.
     */
    public static RecyclerLayoutBinding bind(View view) {
        // Holds the ID looked up last, reported when that view is missing.
        int id = R.id.banner_background;
        AppCompatImageView view2 = ViewBindings.findChildViewById(view, id);
        if (view2 != null) {
            // The root is cast right after the first lookup succeeds. A root that is not a
            // RelativeLayout therefore fails with ClassCastException before recycler_view is
            // searched, while a missing banner_background still gives the NullPointerException.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            id = R.id.recycler_view;
            RecyclerView view3 = ViewBindings.findChildViewById(view, id);
            if (view3 != null) {
                id = R.id.indicator_wrapper;
                RelativeLayout view4 = ViewBindings.findChildViewById(view, id);
                if (view4 != null) {
                    id = R.id.mask_container;
                    LinearLayout view5 = ViewBindings.findChildViewById(view, id);
                    if (view5 != null) {
                        id = R.id.title_overlay;
                        AppCompatTextView view6 = ViewBindings.findChildViewById(view, id);
                        if (view6 != null) {
                            // relativeLayout is passed twice, as rootView and as bannerRoot, so
                            // five lookups plus the root fill all six public fields.
                            return new RecyclerLayoutBinding(relativeLayout, view2, relativeLayout, view3, view4, view5, view6);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RecyclerLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static RecyclerLayoutBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so that inflate returns the new root rather than the parent. With
        // z true, viewGroup must be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.recycler_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
