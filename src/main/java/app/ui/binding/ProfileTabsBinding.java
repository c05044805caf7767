/*
 * Binds the profile_tabs layout, a ConstraintLayout root with name and avatar views, a badge, an
 * included header, an MP4View, a tab container, a ShapeConstraintLayout panel, an SVGAImageView, a
 * TabLayout, four more texts and a ViewPager2. Both inflate overloads inflate
 * R.layout.profile_tabs and pass the root to bind. bind resolves fourteen ids in a fixed order and
 * wraps the header include with ToolbarLayoutBinding.bind. It constructs the binding only when
 * every lookup succeeds. The fields are final references into the inflated tree, and the binding
 * keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melnovel.common.view.mp4.MP4View;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;

import app.binding4.ToolbarLayoutBinding;
import com.MelnoVel.app.R;

/**
 * 多分頁 ViewPager 配置
 */
public final class ProfileTabsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AppCompatImageView badgeImage;

    /**
     * Holds the result of ToolbarLayoutBinding.bind on the header_include view, not that view
     * itself.
     */
    @NonNull
    public final ToolbarLayoutBinding headerInclude;

    /**
     * Typed as MP4View, so the layout must place that class or a subclass under video_view for the
     * assignment in bind to succeed.
     */
    @NonNull
    public final MP4View videoView;

    @NonNull
    public final LinearLayoutCompat tabContainer;

    @NonNull
    public final ShapeConstraintLayout bottomPanel;

    @NonNull
    public final SVGAImageView svgaView;

    /**
     * Bound from R.id.tab_layout; TabPagerBinding5 binds its TabLayout from pager_tab_layout
     * instead.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView followText;

    @NonNull
    public final AppCompatTextView fansText;

    @NonNull
    public final AppCompatTextView likesText;

    @NonNull
    public final AppCompatTextView worksText;

    /**
     * Bound from R.id.view_pager, the same id TabPagerBinding5 uses for its pager.
     */
    @NonNull
    public final ViewPager2 pager;

    private ProfileTabsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView nameText,
                               @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView badgeImage,
                               @NonNull ToolbarLayoutBinding headerInclude, @NonNull MP4View videoView,
                               @NonNull LinearLayoutCompat tabContainer, @NonNull ShapeConstraintLayout bottomPanel,
                               @NonNull SVGAImageView svgaView, @NonNull TabLayout tabLayout,
                               @NonNull AppCompatTextView followText, @NonNull AppCompatTextView fansText,
                               @NonNull AppCompatTextView likesText, @NonNull AppCompatTextView worksText,
                               @NonNull ViewPager2 pager) {
        this.root = rootView;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.headerInclude = headerInclude;
        this.videoView = videoView;
        this.tabContainer = tabContainer;
        this.bottomPanel = bottomPanel;
        this.svgaView = svgaView;
        this.tabLayout = tabLayout;
        this.followText = followText;
        this.fansText = fansText;
        this.likesText = likesText;
        this.worksText = worksText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is false so inflate returns the ConstraintLayout root itself, which bind
        // then casts. Passing true would return parent instead.
        View root = inflater.inflate(R.layout.profile_tabs, parent, false);
        if (attachToParent) {
            // A non-null parent is needed whenever attachToParent is true, since the root is added
            // here by hand.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileTabsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Worked case: if name_text and avatar_image resolve but badge_image does not, id is
        // R.id.badge_image at the break. The header, video and all later views are then never
        // looked up.
        missingId: {
            id = R.id.name_text;
            // The generic lookup casts at this assignment, so a view of another class under
            // name_text throws ClassCastException rather than breaking out.
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.badge_image;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.header_include;
            // Only presence is checked, as a plain View. The include's own views are resolved by
            // ToolbarLayoutBinding.bind below, before the next lookup runs.
            View headerInclude = ViewBindings.findChildViewById(rootView, id);
            if (headerInclude == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding4Header = ToolbarLayoutBinding.bind(headerInclude);

            id = R.id.video_view;
            MP4View videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.tab_container;
            LinearLayoutCompat tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.bottom_panel;
            ShapeConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            // Found under R.id.svga_view. RelativeSvgaListBinding looks up its svgaView under
            // R.id.svga_image, so the two fields are not interchangeable.
            id = R.id.svga_view;
            SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.follow_text;
            AppCompatTextView followText = ViewBindings.findChildViewById(rootView, id);
            if (followText == null) {
                break missingId;
            }

            id = R.id.fans_text;
            AppCompatTextView fansText = ViewBindings.findChildViewById(rootView, id);
            if (fansText == null) {
                break missingId;
            }

            id = R.id.likes_text;
            AppCompatTextView likesText = ViewBindings.findChildViewById(rootView, id);
            if (likesText == null) {
                break missingId;
            }

            id = R.id.works_text;
            AppCompatTextView worksText = ViewBindings.findChildViewById(rootView, id);
            if (worksText == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // All fourteen lookups have passed; the root must be a ConstraintLayout for this cast
            // to succeed.
            return new ProfileTabsBinding((ConstraintLayout) rootView, nameText, avatarImage, badgeImage,
                    binding4Header, videoView, tabContainer, bottomPanel, svgaView, tabLayout, followText, fansText,
                    likesText, worksText, pager);
        }
        // id still holds the failed lookup's id, and getResourceName gives its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
