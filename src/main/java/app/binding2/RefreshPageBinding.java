/*
 * Binds a page whose root is a VpSwipeRefreshLayout containing an app bar, an empty view, a list
 * and two included sections. The two sections are bound through HeaderBinding and PanelBinding.
 * These nested binds run partway through the lookups, so their own missing-view errors can stop
 * this method before later children are checked.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;
import com.melnovel.common.base.BaseEmptyView;
import com.melnovel.common.widget.VpSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshPageBinding implements ViewBinding {
  @NonNull
  private final VpSwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BaseEmptyView emptyView;

  @NonNull
  public final HeaderBinding headerBinding;

  @NonNull
  public final PanelBinding panelBinding;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field refers to the same object as rootView and exposes it publicly with its concrete
   * type.
   */
  @NonNull
  public final VpSwipeRefreshLayout refreshLayout;

  private RefreshPageBinding(@NonNull VpSwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BaseEmptyView emptyView,
      @NonNull HeaderBinding headerBinding, @NonNull PanelBinding panelBinding,
      @NonNull RecyclerView recyclerView, @NonNull VpSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.headerBinding = headerBinding;
    this.panelBinding = panelBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public VpSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.emptyView;
      BaseEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.headerInclude;
      // Only the include's own view is checked here. Its inner children are checked by
      // HeaderBinding.bind, which throws its own NullPointerException naming, for example,
      // headerTitleView.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderBinding binding_headerBinding = HeaderBinding.bind(headerView);

      id = R.id.panelInclude;
      View panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }
      // This runs only after the header has bound, so a missing panel child is reported only once
      // the header is complete.
      PanelBinding binding_panelBinding = PanelBinding.bind(panelView);

      id = R.id.refreshRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself. findChildViewById searches only descendants, so the
      // root is cast here instead of being looked up.
      VpSwipeRefreshLayout refreshLayout = (VpSwipeRefreshLayout) rootView;

      // The rootView and refreshLayout arguments both refer to the same cast root.
      return new RefreshPageBinding((VpSwipeRefreshLayout) rootView, appBar, emptyView,
          binding_headerBinding, binding_panelBinding, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
