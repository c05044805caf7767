/*
 * Resolves a CoordinatorLayout-rooted layout into typed references: 43 child views of many widget
 * types, plus two nested bindings for included sub-layouts. inflate loads R.layout.profile_header
 * and hands the root to bind. bind looks up every child under that root in one fixed sequence and
 * binds each included sub-layout as soon as its view is found. It then either passes all 45
 * results to the private constructor or throws naming the first missing id. The object keeps only
 * these final references and returns the root from getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melnovel.common.widget.ImageListView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding4.LiveRoomBinding2;

/**
 * Profileheader 布局绑定类。
 */
public final class ProfileHeaderBinding implements ViewBinding {

  /**
   * Private and exposed through getRoot. bind casts the passed root to CoordinatorLayout only in
   * its final return, after every lookup and both nested binds have succeeded.
   */
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final AppBarLayout appBar;

  @NonNull public final ImageButton navBackButton;

  @NonNull public final ImageButton shareButton;

  @NonNull public final ImageButton favoriteButton;

  @NonNull public final ImageButton moreButton;

  @NonNull public final ImageButton searchButton;

  @NonNull public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull public final ConstraintLayout headerContainer;

  @NonNull public final ConstraintLayout contentContainer;

  @NonNull public final ImageView coverImage;

  @NonNull public final ImageView avatarImage;

  @NonNull public final ImageListView imageList;

  @NonNull public final ImageView badgeOne;

  @NonNull public final ImageView badgeTwo;

  @NonNull public final ImageView badgeThree;

  @NonNull public final ImageView badgeFour;

  @NonNull public final ImageView badgeFive;

  /**
   * A binding for an included sub-layout, not a view. It is produced by ImagePairBinding.bind on
   * the include's root, and its own children are reached through its fields.
   */
  @NonNull public final ImagePairBinding includedStats;

  /**
   * Also a nested binding, produced by LiveRoomBinding2.bind on the view found under the
   * profile_included_info id.
   */
  @NonNull public final LiveRoomBinding2 includedInfo;

  @NonNull public final ImageView iconOne;

  @NonNull public final ImageView iconTwo;

  @NonNull public final ImageView iconThree;

  @NonNull public final AppCompatImageView vipBadge;

  @NonNull public final AppCompatImageView levelBadge;

  @NonNull public final ConstraintLayout footerContainer;

  @NonNull public final LinearLayout leftLayout;

  @NonNull public final LinearLayout rightLayout;

  @NonNull public final RecyclerView gridList;

  @NonNull public final RecyclerView horizontalList;

  @NonNull public final HorizontalScrollView scrollTags;

  @NonNull public final TabLayout tabLayout;

  @NonNull public final ImageView logoImage;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView infoTextOne;

  @NonNull public final TextView infoTextTwo;

  @NonNull public final TextView infoTextThree;

  @NonNull public final TextView infoTextFour;

  @NonNull public final TextView infoTextFive;

  @NonNull public final TextView infoTextSix;

  @NonNull public final TextView infoTextSeven;

  @NonNull public final TextView infoTextEight;

  @NonNull public final ViewPager2 viewPager;

  @NonNull public final LinearLayout bottomLayout;

  @Override
  @NonNull public final CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Forty-six positional parameters, many sharing a type such as TextView or ImageView. A swap
   * between two same-typed arguments in bind still compiles, so the argument order in bind must
   * match this list exactly.
   */
  private ProfileHeaderBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
                               @NonNull ImageButton navBackButton, @NonNull ImageButton shareButton,
                               @NonNull ImageButton favoriteButton, @NonNull ImageButton moreButton,
                               @NonNull ImageButton searchButton, @NonNull CollapsingToolbarLayout collapsingToolbar,
                               @NonNull ConstraintLayout headerContainer, @NonNull ConstraintLayout contentContainer,
                               @NonNull ImageView coverImage, @NonNull ImageView avatarImage,
                               @NonNull ImageListView imageList, @NonNull ImageView badgeOne,
                               @NonNull ImageView badgeTwo, @NonNull ImageView badgeThree,
                               @NonNull ImageView badgeFour, @NonNull ImageView badgeFive,
                               @NonNull ImagePairBinding includedStats, @NonNull LiveRoomBinding2 includedInfo,
                               @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
                               @NonNull ImageView iconThree, @NonNull AppCompatImageView vipBadge,
                               @NonNull AppCompatImageView levelBadge, @NonNull ConstraintLayout footerContainer,
                               @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
                               @NonNull RecyclerView gridList, @NonNull RecyclerView horizontalList,
                               @NonNull HorizontalScrollView scrollTags, @NonNull TabLayout tabLayout,
                               @NonNull ImageView logoImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
                               @NonNull Toolbar toolbar, @NonNull TextView infoTextOne, @NonNull TextView infoTextTwo,
                               @NonNull TextView infoTextThree, @NonNull TextView infoTextFour,
                               @NonNull TextView infoTextFive, @NonNull TextView infoTextSix,
                               @NonNull TextView infoTextSeven, @NonNull TextView infoTextEight, @NonNull ViewPager2 viewPager,
                               @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.navBackButton = navBackButton;
    this.shareButton = shareButton;
    this.favoriteButton = favoriteButton;
    this.moreButton = moreButton;
    this.searchButton = searchButton;
    this.collapsingToolbar = collapsingToolbar;
    this.headerContainer = headerContainer;
    this.contentContainer = contentContainer;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.imageList = imageList;
    this.badgeOne = badgeOne;
    this.badgeTwo = badgeTwo;
    this.badgeThree = badgeThree;
    this.badgeFour = badgeFour;
    this.badgeFive = badgeFive;
    this.includedStats = includedStats;
    this.includedInfo = includedInfo;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.vipBadge = vipBadge;
    this.levelBadge = levelBadge;
    this.footerContainer = footerContainer;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.gridList = gridList;
    this.horizontalList = horizontalList;
    this.scrollTags = scrollTags;
    this.tabLayout = tabLayout;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.infoTextOne = infoTextOne;
    this.infoTextTwo = infoTextTwo;
    this.infoTextThree = infoTextThree;
    this.infoTextFour = infoTextFour;
    this.infoTextFive = infoTextFive;
    this.infoTextSix = infoTextSix;
    this.infoTextSeven = infoTextSeven;
    this.infoTextEight = infoTextEight;
    this.viewPager = viewPager;
    this.bottomLayout = bottomLayout;
  }

  /**
   * 将 inflate 得到的 View 绑定为 ProfileHeaderBinding。
   *
   * @param rootView inflate 后返回的布局根节点
   * @return 创建完成的 ViewBinding 对象
   *         布局项目的 ViewBinding 实例
   */
  @NonNull
public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it names the child that failed rather than
    // the last one found.
    int id;
// Labeled block covering all 45 lookups. Any null result breaks to the error path below; only a
// pass with no nulls reaches the return inside.
missingId: {
      id = R.id.profile_app_bar;
      // findChildViewById searches anywhere below the root, not just its direct children, but
      // never matches the root itself. Each result is cast to the declared variable type on
      // assignment.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.profile_nav_back_button;
      ImageButton navBackButton = ViewBindings.findChildViewById(rootView, id);
      if (navBackButton == null) {
        break missingId;
      }

      id = R.id.profile_share_button;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.profile_favorite_button;
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.profile_more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.profile_search_button;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Found from the root rather than from appBar, so the lookup does not depend on how deeply
      // this view is nested.
      id = R.id.profile_collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.profile_header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.profile_content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.profile_cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.profile_avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.profile_image_list;
      ImageListView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      // Each of the five badge ids is required on its own; any one missing aborts the whole bind.
      id = R.id.profile_badge_one;
      ImageView badgeOne = ViewBindings.findChildViewById(rootView, id);
      if (badgeOne == null) {
        break missingId;
      }

      id = R.id.profile_badge_two;
      ImageView badgeTwo = ViewBindings.findChildViewById(rootView, id);
      if (badgeTwo == null) {
        break missingId;
      }

      id = R.id.profile_badge_three;
      ImageView badgeThree = ViewBindings.findChildViewById(rootView, id);
      if (badgeThree == null) {
        break missingId;
      }

      id = R.id.profile_badge_four;
      ImageView badgeFour = ViewBindings.findChildViewById(rootView, id);
      if (badgeFour == null) {
        break missingId;
      }

      id = R.id.profile_badge_five;
      ImageView badgeFive = ViewBindings.findChildViewById(rootView, id);
      if (badgeFive == null) {
        break missingId;
      }

      id = R.id.profile_included_stats;
      // The include is fetched first as a plain View under this layout's id, so a missing include
      // is reported with that id before any nested bind runs.
      View includedStats = ViewBindings.findChildViewById(rootView, id);
      if (includedStats == null) {
        break missingId;
      }
      // Nothing here catches what ImagePairBinding.bind throws. A missing view inside the included
      // layout propagates out of this method, and the lookups after it never run.
      ImagePairBinding binding_includedStats = ImagePairBinding.bind(includedStats);

      id = R.id.profile_included_info;
      View includedInfo = ViewBindings.findChildViewById(rootView, id);
      if (includedInfo == null) {
        break missingId;
      }
      // Same pattern as the stats include. Both nested binds must return before any of the later
      // lookups are attempted.
      LiveRoomBinding2 binding_includedInfo = LiveRoomBinding2.bind(includedInfo);

      id = R.id.profile_icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.profile_icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.profile_icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.profile_vip_badge;
      AppCompatImageView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.profile_level_badge;
      AppCompatImageView levelBadge = ViewBindings.findChildViewById(rootView, id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.profile_footer_container;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.profile_left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.profile_right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.profile_grid_list;
      // gridList and horizontalList share the RecyclerView type and are told apart only by their
      // ids.
      RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = R.id.profile_horizontal_list;
      RecyclerView horizontalList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      id = R.id.profile_scroll_tags;
      HorizontalScrollView scrollTags = ViewBindings.findChildViewById(rootView, id);
      if (scrollTags == null) {
        break missingId;
      }

      id = R.id.profile_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.profile_logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.profile_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.profile_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.profile_toolbar;
      // The found view must be an androidx Toolbar. A view of another class under this id throws
      // ClassCastException on assignment instead of taking the break.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The eight info text lookups follow; each is required, and their order here decides which
      // one is named if several are missing.
      id = R.id.profile_info_text_one;
      TextView infoTextOne = ViewBindings.findChildViewById(rootView, id);
      if (infoTextOne == null) {
        break missingId;
      }

      id = R.id.profile_info_text_two;
      TextView infoTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (infoTextTwo == null) {
        break missingId;
      }

      id = R.id.profile_info_text_three;
      TextView infoTextThree = ViewBindings.findChildViewById(rootView, id);
      if (infoTextThree == null) {
        break missingId;
      }

      id = R.id.profile_info_text_four;
      TextView infoTextFour = ViewBindings.findChildViewById(rootView, id);
      if (infoTextFour == null) {
        break missingId;
      }

      id = R.id.profile_info_text_five;
      TextView infoTextFive = ViewBindings.findChildViewById(rootView, id);
      if (infoTextFive == null) {
        break missingId;
      }

      id = R.id.profile_info_text_six;
      TextView infoTextSix = ViewBindings.findChildViewById(rootView, id);
      if (infoTextSix == null) {
        break missingId;
      }

      id = R.id.profile_info_text_seven;
      TextView infoTextSeven = ViewBindings.findChildViewById(rootView, id);
      if (infoTextSeven == null) {
        break missingId;
      }

      id = R.id.profile_info_text_eight;
      TextView infoTextEight = ViewBindings.findChildViewById(rootView, id);
      if (infoTextEight == null) {
        break missingId;
      }

      id = R.id.profile_view_pager;
      // Cast to ViewPager2 like every other lookup; a view of a different class under this id
      // fails on assignment.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.profile_bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Reached only when all 45 lookups and both nested binds succeed. The CoordinatorLayout cast
      // happens here, so a wrong root type is reported only when no child is missing.
      return new ProfileHeaderBinding((CoordinatorLayout) rootView, appBar, navBackButton,
          shareButton, favoriteButton, moreButton, searchButton, collapsingToolbar, headerContainer,
          contentContainer, coverImage, avatarImage, imageList, badgeOne, badgeTwo, badgeThree,
          badgeFour, badgeFive, binding_includedStats, binding_includedInfo, iconOne, iconTwo,
          iconThree, vipBadge, levelBadge, footerContainer, leftLayout, rightLayout, gridList,
          horizontalList, scrollTags, tabLayout, logoImage, titleText, subtitleText, toolbar,
          infoTextOne, infoTextTwo, infoTextThree, infoTextFour, infoTextFive, infoTextSix,
          infoTextSeven, infoTextEight, viewPager, bottomLayout);
    }
    // Example: if only profile_toolbar is absent, the 34 lookups before it succeed, including both
    // nested binds. The break leaves id as R.id.profile_toolbar, and its full resource name of the
    // form package:id/profile_toolbar ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException whatever child is missing. Callers see the failing id only in
    // the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * 按当前类管理的布局文件加载视图。
   *
   * @param inflater LayoutInflater 用于加载布局资源
   * @return inflate 后生成的 ViewBinding 对象
   *         布局项目的 ViewBinding 实例
   */
  @NonNull
public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * 按当前类管理的布局文件加载视图。
   *
   * @param inflater LayoutInflater 用于加载布局资源
   * @param parent 父视图容器，用于计算布局参数
   * @param attachToParent true 表示立即挂载到父视图
   * @return inflate 后生成的 ViewBinding 对象
   *         布局项目的 ViewBinding 实例
   */
  @NonNull
public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached: with attachToRoot true, LayoutInflater would return the parent,
    // and bind would look for children under the wrong view. The parent is passed only for layout
    // params.
    View root = inflater.inflate(R.layout.profile_header, parent, false);
    // Attaching is done by hand and only when asked. parent must be non-null in that case, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing child throws only after the root has already
    // been added to the parent.
    return bind(root);
  }
}
