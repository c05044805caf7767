/*
 * Binds an app-bar layout with tabs and a ViewPager2 whose root is a VpSwipeRefreshLayout,
 * resolving each child once into a public final field. The included toolbar view is wrapped in a
 * BannerBinding. If any child is missing, bind throws NullPointerException carrying that child's
 * resource name.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melnovel.common.widget.VpSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import com.MelnoVel.app.R;

public final class AppBarTabsBinding implements ViewBinding {
  @NonNull
  private final VpSwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Refers to the root view itself, so getRoot and this field return the same object.
   */
  @NonNull
  public final VpSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabs;

  /**
   * Nested BannerBinding around the view with id toolbarInclude.
   */
  @NonNull
  public final BannerBinding toolbarInclude;

  private AppBarTabsBinding(@NonNull VpSwipeRefreshLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ViewPager2 pager,
      @NonNull VpSwipeRefreshLayout refreshLayout, @NonNull TabLayout tabs,
      @NonNull BannerBinding toolbarInclude) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.pager = pager;
    this.refreshLayout = refreshLayout;
    this.tabs = tabs;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public VpSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarTabsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // The labeled block stands in for nested ifs: a failed lookup breaks out with id left at the
    // failing view, and reaching the return means every view was found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so a root that is not a VpSwipeRefreshLayout
      // fails here with ClassCastException rather than with the missing-view error.
      VpSwipeRefreshLayout refreshLayout = (VpSwipeRefreshLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      BannerBinding binding_toolbarInclude = BannerBinding.bind(toolbarInclude);

      // The root is cast again for the rootView field; it is the same object already held as
      // refreshLayout.
      return new AppBarTabsBinding((VpSwipeRefreshLayout) rootView, appBar, collapsingToolbar,
          pager, refreshLayout, tabs, binding_toolbarInclude);
    }
    // Reached only through a break, so id holds the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
