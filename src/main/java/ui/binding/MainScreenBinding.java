/*
 * Binds a screen layout rooted in a RelativeLayout. It holds an app bar, six ImageButtons, a
 * coordinator and collapsing toolbar, six image views, two lists, a pager with tabs, a toolbar and
 * two included sub-layouts. inflate inflates the layout resource and hands the tree to bind. bind
 * finds each child by id, wraps the two included views in their own binding classes and passes
 * everything to the private constructor. bind throws on the first missing id, so a built binding
 * has every field set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.TitleBarBinding;

public final class MainScreenBinding implements ViewBinding {
  private final RelativeLayout rootLayout;

  public final AppBarLayout appBar;

  public final ImageButton navBack;

  public final ImageButton navSearch;

  public final ImageButton navMore;

  public final ImageButton navShare;

  public final ImageButton navFavorite;

  public final ImageButton navSettings;

  public final CoordinatorLayout coordinator;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final LinearLayout headerContainer;

  public final FrameLayout frameContainer;

  /**
   * Binding object for an included sub-layout, built by TitleBarBinding.bind from the view found
   * under the titleBar id; its views are reached through this object.
   */
  public final TitleBarBinding titleBar;

  public final ImageView cover;

  public final ImageView avatar;

  public final ImageView banner;

  public final ImageView watermark;

  public final ImageView badge;

  public final ImageView overlay;

  public final RelativeLayout bottomBar;

  public final RecyclerView feedList;

  public final RecyclerView commentList;

  /**
   * Same object as the root: bind passes the cast root here rather than a looked-up child.
   */
  public final RelativeLayout contentLayout;

  public final ViewPager2 viewPager;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  /** The viewer's own place on the ranking, an included GameItemBinding. */
  public final GameItemBinding includeRanking;

  private MainScreenBinding(RelativeLayout rootLayout, AppBarLayout appBar, ImageButton navBack,
      ImageButton navSearch, ImageButton navMore, ImageButton navShare, ImageButton navFavorite,
      ImageButton navSettings, CoordinatorLayout coordinator,
      CollapsingToolbarLayout collapsingToolbar, LinearLayout headerContainer,
      FrameLayout frameContainer, TitleBarBinding titleBar, ImageView cover, ImageView avatar,
      ImageView banner, ImageView watermark, ImageView badge, ImageView overlay,
      RelativeLayout bottomBar, RecyclerView feedList, RecyclerView commentList,
      RelativeLayout contentLayout, ViewPager2 viewPager, TabLayout tabLayout, Toolbar toolbar,
      GameItemBinding includeRanking) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.navBack = navBack;
    this.navSearch = navSearch;
    this.navMore = navMore;
    this.navShare = navShare;
    this.navFavorite = navFavorite;
    this.navSettings = navSettings;
    this.coordinator = coordinator;
    this.collapsingToolbar = collapsingToolbar;
    this.headerContainer = headerContainer;
    this.frameContainer = frameContainer;
    this.titleBar = titleBar;
    this.cover = cover;
    this.avatar = avatar;
    this.banner = banner;
    this.watermark = watermark;
    this.badge = badge;
    this.overlay = overlay;
    this.bottomBar = bottomBar;
    this.feedList = feedList;
    this.commentList = commentList;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.includeRanking = includeRanking;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so no layout params come from a parent and nothing is attached.
   */
  public static MainScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attaching during inflation means the inflated root itself is returned; when a parent is
    // given it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.mainScreen, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is fixed and only the first missing id is reported. Several ids differ from their
   * field names, so the message names the layout id. For example, a missing avatar field is
   * reported as mainAvatar, and a missing badge as mainBadge.
   */
  public static MainScreenBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      // The app bar is found under mainAppBar, not appBar, so this binding and
      // CollapsingHeaderBinding use different ids for their app bars.
      id = R.id.mainAppBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.navBack;
      ImageButton navBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.navSearch;
      ImageButton navSearch = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (navSearch == null) {
        break missingId;
      }

      id = R.id.navMore;
      ImageButton navMore = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (navMore == null) {
        break missingId;
      }

      id = R.id.navShare;
      ImageButton navShare = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (navShare == null) {
        break missingId;
      }

      id = R.id.navFavorite;
      ImageButton navFavorite = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (navFavorite == null) {
        break missingId;
      }

      id = R.id.navSettings;
      ImageButton navSettings = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (navSettings == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The included title bar is fetched only as a plain View, because its typed children are
      // resolved by its own binding class.
      id = R.id.titleBar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Runs only after the null check, so TitleBarBinding.bind always receives a found view; any
      // checks on the sub-layout's own children happen inside that call.
      TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

      id = R.id.cover;
      ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.mainAvatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      id = R.id.mainBadge;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      RelativeLayout bottomBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.feedList;
      RecyclerView feedList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (feedList == null) {
        break missingId;
      }

      id = R.id.commentList;
      RecyclerView commentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the seventeen earlier lookups succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.mainViewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.mainTabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Like titleBar, the ranking include is found as a plain View and bound by its own class.
      id = R.id.includeRanking;
      View includeRankingView = ViewBindings.findChildViewById(rootView, id);
      if (includeRankingView == null) {
        break missingId;
      }
      // Built last, so the ranking sub-layout is bound only after every other child was found.
      GameItemBinding includeRanking = GameItemBinding.bind(includeRankingView);

      // root fills both rootLayout and contentLayout, so both refer to one view.
      return new MainScreenBinding(root, appBar, navBack, navSearch, navMore, navShare, navFavorite,
          navSettings, coordinator, collapsingToolbar, headerContainer, frameContainer, titleBar,
          cover, avatar, banner, watermark, badge, overlay, bottomBar, feedList, commentList, root,
          viewPager, tabLayout, toolbar, includeRanking);
    }
    // Reached only through a break, with id still set to the missing view; getResourceName gives
    // the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
