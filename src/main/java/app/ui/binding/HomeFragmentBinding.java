/*
 * Binds the views of the R.layout.homeFragment_2 layout into one object whose root is a
 * ComboSwipeRefreshLayout. inflate and inflateAndAttach inflate the layout and pass its root to
 * bind. bind looks up eleven children by id, wraps the R.id.includedLayout child in a
 * ToolbarLayoutBinding, and throws as soon as a lookup comes back null. Callers may also call bind
 * directly on a root they inflated themselves. Every field is final and set once by the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.MelnoVel.app.R;
import app.binding4.ToolbarLayoutBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.melnovel.common.view.UserHeadView;
import com.melnovel.common.widget.ComboSwipeRefreshLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class HomeFragmentBinding implements ViewBinding {
    public final TextView countView;
    public final SVGAImageView effectAnimation;
    public final ShapeFrameLayout shapeFrame;
    public final TextView infoView;
    public final SVGAImageView giftAnimation;
    /**
     * Holds a nested binding instead of a view. bind first finds the R.id.includedLayout child as
     * a plain View and then passes it to ToolbarLayoutBinding.bind.
     */
    public final ToolbarLayoutBinding includedBinding;
    public final XTabLayout tabLayout;
    public final ViewPager pager;
    /**
     * Same object as root, because bind casts the inflated root for both. Refresh calls and
     * getRoot therefore act on one view.
     */
    public final ComboSwipeRefreshLayout refreshLayout;
    public final TextView nameView;
    private final ComboSwipeRefreshLayout root;
    public final UserHeadView headView;
    public final ShapeTextView actionButton;

    /**
     * Private, so instances come only from bind, after every required lookup has returned
     * non-null.
     */
    private HomeFragmentBinding(ComboSwipeRefreshLayout root, TextView nameView, SVGAImageView giftAnimation, TextView countView, ToolbarLayoutBinding other1, SVGAImageView effectAnimation, ShapeTextView actionButton, ComboSwipeRefreshLayout refreshLayout, XTabLayout tabLayout, ShapeFrameLayout shapeFrame, TextView infoView, UserHeadView headView, ViewPager pager) {
        this.root = root;
        this.nameView = nameView;
        this.giftAnimation = giftAnimation;
        this.countView = countView;
        this.includedBinding = other1;
        this.effectAnimation = effectAnimation;
        this.actionButton = actionButton;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.shapeFrame = shapeFrame;
        this.infoView = infoView;
        this.headView = headView;
        this.pager = pager;
    }

    public static HomeFragmentBinding bind(View inflatedView) {
        // This int doubles as the id currently being sought. It is overwritten before each lookup,
        // so when the chain stops early it still names the missing view. For example, if countView
        // is absent, it holds R.id.countView when control reaches the throw.
        int nameView = R.id.nameView;
        TextView name = ViewBindings.findChildViewById(inflatedView, nameView);
        if (name != null) {
            nameView = R.id.giftAnimation;
            SVGAImageView giftAnimation = ViewBindings.findChildViewById(inflatedView, nameView);
            if (giftAnimation != null) {
                nameView = R.id.countView;
                TextView countView = ViewBindings.findChildViewById(inflatedView, nameView);
                if (countView != null) {
                    nameView = R.id.includedLayout;
                    View includedView = ViewBindings.findChildViewById(inflatedView, nameView);
                    if (includedView != null) {
                        // The toolbar child is bound as a nested binding, which gives access to
                        // its own children through includedBinding.
                        ToolbarLayoutBinding includedBinding = ToolbarLayoutBinding.bind(includedView);
                        nameView = R.id.effectAnimation;
                        SVGAImageView effectAnimation = ViewBindings.findChildViewById(inflatedView, nameView);
                        if (effectAnimation != null) {
                            nameView = R.id.actionButton;
                            ShapeTextView actionButton = ViewBindings.findChildViewById(inflatedView, nameView);
                            if (actionButton != null) {
                                // No lookup happens here, because the root itself serves as the
                                // refresh layout. The cast throws ClassCastException if the
                                // layout's root is any other type.
                                ComboSwipeRefreshLayout refreshLayout = (ComboSwipeRefreshLayout) inflatedView;
                                nameView = R.id.tabLayout;
                                XTabLayout tabLayout = ViewBindings.findChildViewById(inflatedView, nameView);
                                if (tabLayout != null) {
                                    nameView = R.id.shapeFrame;
                                    ShapeFrameLayout shapeFrame = ViewBindings.findChildViewById(inflatedView, nameView);
                                    if (shapeFrame != null) {
                                        nameView = R.id.infoView;
                                        TextView infoView = ViewBindings.findChildViewById(inflatedView, nameView);
                                        if (infoView != null) {
                                            nameView = R.id.headView;
                                            UserHeadView headView = ViewBindings.findChildViewById(inflatedView, nameView);
                                            if (headView != null) {
                                                nameView = R.id.pager;
                                                ViewPager pager = ViewBindings.findChildViewById(inflatedView, nameView);
                                                if (pager != null) {
                                                    // Reached only when all eleven lookups succeeded.
                                                    // The root is cast again to fill the private root
                                                    // field.
                                                    return new HomeFragmentBinding((ComboSwipeRefreshLayout) inflatedView, name, giftAnimation, countView, includedBinding, effectAnimation, actionButton, refreshLayout, tabLayout, shapeFrame, infoView, headView, pager);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the id left in nameView
        // into its full resource name, so the message says which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(nameView)));
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root receives no layout params from a
        // parent.
        return inflateAndAttach(inflater, null, false);
    }

    public static HomeFragmentBinding inflateAndAttach(LayoutInflater info, ViewGroup view, boolean modifiers) {
        // Passing the parent with attachToRoot false lets LayoutInflater build layout params from
        // it, while the flag below decides whether to attach.
        View inflated = info.inflate(R.layout.homeFragment_2, view, false);
        if (modifiers) {
            // Requires a non-null parent whenever modifiers is true.
            view.addView(inflated);
        }
        // bind runs after attaching, so if a child is missing the exception is thrown with the
        // root already added to the parent.
        return bind(inflated);
    }

    @Override
    public ComboSwipeRefreshLayout getRoot() {
        // Returns the same instance that refreshLayout holds.
        return this.root;
    }
}
