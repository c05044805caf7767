/*
 * Binds the toolbar_pager layout. Its LinearLayout root holds an AppBarLayout, a Toolbar, four
 * image buttons, fourteen image views, a content layout, a RecyclerView, a TabLayout and a
 * ViewPager2. inflate builds the tree detached, adds it to the parent only if asked and passes the
 * root to bind. bind checks all twenty-four children in a fixed order and throws on the first one
 * missing. Every found view goes to the constructor by position, so the field list, the
 * constructor and the lookup order must stay in step. No code here links the tabs to the pager or
 * sets adapters.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import com.MelnoVel.app.R;

public final class ToolbarPagerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * app_bar_layout is checked first, so a layout lacking it fails on that id before any button
     * is looked up.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * ContentBinding uses the same back_button id for its close button. Ids in this layout have no
     * prefix, unlike ScrollBinding's scroll_back_button.
     */
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final ImageButton searchButton;

    @NonNull
    public final ImageButton menuButton;

    /**
     * coverImage through dotImage are fourteen ImageViews told apart only by id. Swapping two of
     * them in the constructor call would still compile and would store each view in the other's
     * field.
     */
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final ImageView stampImage;

    @NonNull
    public final ImageView markerImage;

    @NonNull
    public final ImageView tagImage;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView dotImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView listView;

    /**
     * The pager below is a ViewPager2, unlike the ViewPager in TabPagerBinding2.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * This is the appcompat Toolbar, so the view under toolbar must be an instance of that class
     * for the lookup's cast to succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Takes twenty-five parameters: the root, then the twenty-four views in lookup order.
     */
    private ToolbarPagerBinding(@NonNull LinearLayout rootView,
        @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backButton,
        @NonNull ImageButton shareButton, @NonNull ImageButton searchButton,
        @NonNull ImageButton menuButton, @NonNull ImageView coverImage,
        @NonNull ImageView avatarImage, @NonNull ImageView iconImage,
        @NonNull ImageView bannerImage, @NonNull ImageView logoImage,
        @NonNull ImageView badgeImage, @NonNull ImageView thumbImage,
        @NonNull ImageView previewImage, @NonNull ImageView flagImage,
        @NonNull ImageView stampImage, @NonNull ImageView markerImage,
        @NonNull ImageView tagImage, @NonNull ImageView arrowImage, @NonNull ImageView dotImage,
        @NonNull LinearLayout contentLayout, @NonNull RecyclerView listView,
        @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.searchButton = searchButton;
        this.menuButton = menuButton;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.bannerImage = bannerImage;
        this.logoImage = logoImage;
        this.badgeImage = badgeImage;
        this.thumbImage = thumbImage;
        this.previewImage = previewImage;
        this.flagImage = flagImage;
        this.stampImage = stampImage;
        this.markerImage = markerImage;
        this.tagImage = tagImage;
        this.arrowImage = arrowImage;
        this.dotImage = dotImage;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes get no layout params from a parent,
     * and nothing is attached.
     */
    @NonNull
    public static ToolbarPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarPagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.toolbar_pager, parent, false);
        // In this branch parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarPagerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Leaving the block by break skips the return, so control falls through to the throw
        // below.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.share_button;
            ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.search_button;
            ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.menu_button;
            ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            // cover_image starts a run of fourteen image lookups with the same checks. Their order
            // decides which one is reported when several are missing. For example, if flag_image
            // and dot_image are both absent, only flag_image is named.
            id = R.id.cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.banner_image;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.thumb_image;
            ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.preview_image;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.flag_image;
            ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
            if (flagImage == null) {
                break missingId;
            }

            id = R.id.stamp_image;
            ImageView stampImage = ViewBindings.findChildViewById(rootView, id);
            if (stampImage == null) {
                break missingId;
            }

            id = R.id.marker_image;
            ImageView markerImage = ViewBindings.findChildViewById(rootView, id);
            if (markerImage == null) {
                break missingId;
            }

            id = R.id.tag_image;
            ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
            if (tagImage == null) {
                break missingId;
            }

            id = R.id.arrow_image;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.dot_image;
            ImageView dotImage = ViewBindings.findChildViewById(rootView, id);
            if (dotImage == null) {
                break missingId;
            }

            // This id is content_layout, while ContentBinding looks up content_body_layout. Each
            // binding uses its own id.
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // list_view has no prefix here. The other bindings look up prefixed list ids such as
            // scroll_list_view and header_list_view.
            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The pager is checked last, so a layout missing only the pager passes twenty-three
            // lookups before it fails.
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root. The twenty-four arguments must match the
            // constructor's positions.
            return new ToolbarPagerBinding((LinearLayout)rootView, appBarLayout, backButton,
                shareButton, searchButton, menuButton, coverImage, avatarImage, iconImage,
                bannerImage, logoImage, badgeImage, thumbImage, previewImage, flagImage, stampImage,
                markerImage, tagImage, arrowImage, dotImage, contentLayout, listView, tabLayout,
                toolbar, pager);
        }
        // getResourceName gives a name of the form package:id/entry. For example, a missing
        // tab_layout is reported with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
