/*
 * Binds a LinearLayout-rooted tree holding a TabLayout, a ViewPager2 and two TextViews. bind looks
 * up tab_layout, pager, left_view and right_view in that order and returns a binding only when all
 * four are found. On the first missing one it throws with that ID's resource name.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.R;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftView;

  @NonNull
  public final TextView rightView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Parameter order matches the lookups in bind: tabs, pager, left, right.
   */
  private TabPagerBinding(@NonNull final LinearLayout rootView, @NonNull final TabLayout tabLayout,
      @NonNull final ViewPager2 pager, @NonNull final TextView leftView,
      @NonNull final TextView rightView) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.rightView = rightView;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull final View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id tracks the lookup in progress. When pager is absent, the break leaves id at pager and the
    // two TextViews are never searched for.
    missingId: {
      id = R.id.tab_layout;
      final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      final ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.left_view;
      final TextView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_view;
      final TextView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new TabPagerBinding((LinearLayout) rootView, tabLayout, pager, leftView, rightView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
