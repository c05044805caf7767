/*
 * Holds typed references to the views of the collapsing_pager layout, so callers avoid repeated
 * lookups. The inflate overloads create the layout and pass its root to bind. bind looks up each
 * required child by id in a fixed order and builds the immutable holder through the private
 * constructor. The included_bar subtree is wrapped in its own PanelBinding rather than kept as a
 * plain view. If any child is absent, binding stops with an exception naming that id, so an
 * instance exists only when every view was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.MelnoVel.app.R;
import app.binding2.PanelBinding;

public final class CollapsingPagerBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final RelativeLayout bannerLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Binding for the included panel, made by PanelBinding.bind from the view found under
     * included_bar; that panel's own children are reached through it.
     */
    @NonNull
    public final PanelBinding includedBar;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final ImageView headerImage;

    /**
     * Root of the layout; the cast in bind requires the inflated root to be a RelativeLayout, and
     * getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument arriving here is
     * null.
     */
    private CollapsingPagerBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView headerImage, @NonNull ImageView backgroundImage, @NonNull ImageView shareIcon, @NonNull RelativeLayout topLayout, @NonNull RelativeLayout bannerLayout, @NonNull RelativeLayout actionLayout, @NonNull PanelBinding includedBar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.headerImage = headerImage;
        this.backgroundImage = backgroundImage;
        this.shareIcon = shareIcon;
        this.topLayout = topLayout;
        this.bannerLayout = bannerLayout;
        this.actionLayout = actionLayout;
        this.includedBar = includedBar;
        this.viewPager = viewPager;
    }

    @Override // ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same instance stored at bind time, for the caller to attach or set as
        // content.
        return this.rootView;
    }

    @NonNull
    public static CollapsingPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollapsingPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params. It returns
        // the layout's own root instead of the parent, which bind needs for its lookups and its
        // cast.
        View root = inflater.inflate(R.layout.collapsing_pager, parent, false);
        // Attaching is done by hand after inflation; parent is dereferenced here, so it must be
        // non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollapsingPagerBinding bind(@NonNull View rootView) {
        // Records which lookup failed; each else branch sets it, and only the success path returns
        // before it is read.
        int missingId;
        // Lookups run in a fixed sequence and stop at the first null, so a layout lacking several
        // views reports only the earliest in this order, for example app_bar before view_pager.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.app_bar);
        if (appBar != null) {
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar);
            if (collapsingToolbar != null) {
                ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.header_image);
                if (headerImage != null) {
                    ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.background_image);
                    if (backgroundImage != null) {
                        ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.share_icon);
                        if (shareIcon != null) {
                            RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.top_layout);
                            if (topLayout != null) {
                                RelativeLayout bannerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.banner_layout);
                                if (bannerLayout != null) {
                                    RelativeLayout actionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.pager_action_layout);
                                    if (actionLayout != null) {
                                        // Only the presence of the included root is checked here;
                                        // PanelBinding.bind then looks up that panel's own
                                        // children.
                                        View includedBar = ViewBindings.findChildViewById(rootView, R.id.included_bar);
                                        if (includedBar != null) {
                                            PanelBinding panelBinding = PanelBinding.bind(includedBar);
                                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
                                            if (viewPager != null) {
                                                // The root is cast to RelativeLayout, so a layout
                                                // whose root has another type fails here with a
                                                // ClassCastException even if all children exist.
                                                return new CollapsingPagerBinding((RelativeLayout) rootView, appBar, collapsingToolbar, headerImage, backgroundImage, shareIcon, topLayout, bannerLayout, actionLayout, panelBinding, viewPager);
                                            }
                                            missingId = R.id.view_pager;
                                        } else {
                                            missingId = R.id.included_bar;
                                        }
                                    } else {
                                        missingId = R.id.pager_action_layout;
                                    }
                                } else {
                                    missingId = R.id.banner_layout;
                                }
                            } else {
                                missingId = R.id.top_layout;
                            }
                        } else {
                            missingId = R.id.share_icon;
                        }
                    } else {
                        missingId = R.id.background_image;
                    }
                } else {
                    missingId = R.id.header_image;
                }
            } else {
                missingId = R.id.collapsing_toolbar;
            }
        } else {
            missingId = R.id.app_bar;
        }
        // Turns the numeric id into its full resource name, so the message shows the layout id
        // rather than a raw integer.
        String missingId2 = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
