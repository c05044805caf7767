/*
 * Binds the R.layout.profile layout: a ConstraintLayout root with an app bar, a collapsing
 * toolbar, header and info containers, four images, several text views, a follow button, a
 * TabLayout and a ViewPager2. bind runs seventeen lookups in a fixed order. One of them returns a
 * plain View that is handed to DrawableResourceFactory.bind and kept as a nested binding. Any null
 * lookup ends the chain with a NullPointerException naming that id. inflate and inflateAndAttach
 * inflate the layout and then call bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.MelnoVel.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeTextView;
import betbinding.DrawableResourceFactory;

public final class ProfileBinding implements ViewBinding {
    public final ImageView coverImage;
    public final TextView followText;
    public final TextView likeText;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ConstraintLayout infoContainer;
    public final ShapeTextView followButton;
    public final TextView introText;
    public final ImageView avatarImage;
    public final AppBarLayout appBar;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    /**
     * A nested binding, not a view. bind finds the R.id.headerBinding child and passes it to
     * DrawableResourceFactory.bind.
     */
    public final DrawableResourceFactory headerBinding;
    public final TextView fansText;
    private final ConstraintLayout root;
    public final TextView nameText;
    public final ImageView badgeImage;
    /**
     * headerContainer and infoContainer are two distinct ConstraintLayout children, each found by
     * its own lookup in bind.
     */
    public final ConstraintLayout headerContainer;
    public final ImageView levelImage;

    /**
     * Private, so only bind creates instances, after all seventeen lookups have succeeded. The
     * argument order matches the assignments below, not the field declarations.
     */
    private ProfileBinding(ConstraintLayout root, AppBarLayout appBar, ConstraintLayout headerContainer, ConstraintLayout infoContainer, CollapsingToolbarLayout collapsingToolbar, ImageView coverImage, ImageView avatarImage, ImageView badgeImage, ImageView levelImage, DrawableResourceFactory headerBinding, TextView nameText, TabLayout tabLayout, ShapeTextView followButton, TextView fansText, TextView followText, TextView likeText, TextView introText, ViewPager2 viewPager) {
        this.root = root;
        this.appBar = appBar;
        this.headerContainer = headerContainer;
        this.infoContainer = infoContainer;
        this.collapsingToolbar = collapsingToolbar;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.levelImage = levelImage;
        this.headerBinding = headerBinding;
        this.nameText = nameText;
        this.tabLayout = tabLayout;
        this.followButton = followButton;
        this.fansText = fansText;
        this.followText = followText;
        this.likeText = likeText;
        this.introText = introText;
        this.viewPager = viewPager;
    }

    /**
     * Each lookup sits inside the previous one's null check, so the first missing view stops the
     * chain and later ids are never searched.
     */
    public static ProfileBinding bind(View inflatedView) {
        // Reused as the id being sought. For example, if followButton is absent, the eleven
        // lookups before it succeed and this holds R.id.followButton at the throw.
        int appBar = R.id.appBar;
        AppBarLayout bar = ViewBindings.findChildViewById(inflatedView, appBar);
        if (bar != null) {
            appBar = R.id.headerContainer;
            ConstraintLayout headerContainer = ViewBindings.findChildViewById(inflatedView, appBar);
            if (headerContainer != null) {
                appBar = R.id.footerLayout;
                ConstraintLayout infoContainer = ViewBindings.findChildViewById(inflatedView, appBar);
                if (infoContainer != null) {
                    appBar = R.id.collapsingToolbar;
                    CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(inflatedView, appBar);
                    if (collapsingToolbar != null) {
                        appBar = R.id.coverImage;
                        ImageView coverImage = ViewBindings.findChildViewById(inflatedView, appBar);
                        if (coverImage != null) {
                            appBar = R.id.avatarImage;
                            ImageView avatarImage = ViewBindings.findChildViewById(inflatedView, appBar);
                            if (avatarImage != null) {
                                appBar = R.id.badgeImage;
                                ImageView badgeImage = ViewBindings.findChildViewById(inflatedView, appBar);
                                if (badgeImage != null) {
                                    appBar = R.id.levelImage;
                                    ImageView levelImage = ViewBindings.findChildViewById(inflatedView, appBar);
                                    if (levelImage != null) {
                                        appBar = R.id.headerBinding;
                                        // Fetched as a plain View because it is passed on to
                                        // another binding rather than stored directly.
                                        View headerView = ViewBindings.findChildViewById(inflatedView, appBar);
                                        if (headerView != null) {
                                            // Runs only after headerView is confirmed non-null.
                                            // Its result fills headerBinding.
                                            DrawableResourceFactory bind = DrawableResourceFactory.bind(headerView);
                                            appBar = R.id.nameText;
                                            TextView nameText = ViewBindings.findChildViewById(inflatedView, appBar);
                                            if (nameText != null) {
                                                appBar = R.id.tabLayout;
                                                TabLayout tabLayout = ViewBindings.findChildViewById(inflatedView, appBar);
                                                if (tabLayout != null) {
                                                    appBar = R.id.followButton;
                                                    ShapeTextView followButton = ViewBindings.findChildViewById(inflatedView, appBar);
                                                    if (followButton != null) {
                                                        appBar = R.id.fansText;
                                                        TextView fansText = ViewBindings.findChildViewById(inflatedView, appBar);
                                                        if (fansText != null) {
                                                            appBar = R.id.followText;
                                                            TextView followText = ViewBindings.findChildViewById(inflatedView, appBar);
                                                            if (followText != null) {
                                                                appBar = R.id.likeText;
                                                                TextView likeText = ViewBindings.findChildViewById(inflatedView, appBar);
                                                                if (likeText != null) {
                                                                    appBar = R.id.introText;
                                                                    TextView introText = ViewBindings.findChildViewById(inflatedView, appBar);
                                                                    if (introText != null) {
                                                                        appBar = R.id.viewPager;
                                                                        ViewPager2 viewPager = ViewBindings.findChildViewById(inflatedView, appBar);
                                                                        if (viewPager != null) {
                                                                            // Reached only when every lookup succeeded. The cast
                                                                            // requires a ConstraintLayout root and throws
                                                                            // ClassCastException otherwise.
                                                                            return new ProfileBinding((ConstraintLayout) inflatedView, bar, headerContainer, infoContainer, collapsingToolbar, coverImage, avatarImage, badgeImage, levelImage, bind, nameText, tabLayout, followButton, fansText, followText, likeText, introText, viewPager);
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
                            }
                        }
                    }
                }
            }
        }
        // Converts the id left in appBar to its resource name, so the message names the missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(appBar)));
    }

    public static ProfileBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached.
        return inflateAndAttach(inflater, null, false);
    }

    public static ProfileBinding inflateAndAttach(LayoutInflater info, ViewGroup view, boolean modifiers) {
        // attachToRoot is false, so the parent only supplies layout params.
        View inflated = info.inflate(R.layout.profile, view, false);
        if (modifiers) {
            // Requires a non-null parent when modifiers is true. bind runs after this, so a
            // failure leaves the root already attached.
            view.addView(inflated);
        }
        return bind(inflated);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout passed to the constructor.
        return this.root;
    }
}
