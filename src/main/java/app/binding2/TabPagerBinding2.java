/*
 * Binds a tab page whose ConstraintLayout root holds an icon, a badge, a label, a footer, a page
 * layout, a TabLayout and a ViewPager2, all required. bind looks them up one by one and quits at
 * the first absent id. It builds the instance only when all seven are found, and there is no
 * inflate method.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.MelnoVel.app.R;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatTextView labelView;

  /**
   * This field is bound from R.id.titleBar, the id that other bindings in this package hand to
   * ToolbarLayoutBinding; here it must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout pageLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private TabPagerBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView badgeView,
      @NonNull RelativeLayout footerLayout, @NonNull ImageView iconView,
      @NonNull AppCompatTextView labelView, @NonNull RelativeLayout pageLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.footerLayout = footerLayout;
    this.iconView = iconView;
    this.labelView = labelView;
    this.pageLayout = pageLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.tabIconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // If the titleBar view is not a RelativeLayout, this assignment throws ClassCastException
      // rather than breaking out of the block.
      RelativeLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.tabBadgeView;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.tabLabelView;
      AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.tabFooterLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // TabLayout and ViewPager2 are checked last, after the icon, badge, label and footer. A
      // layout missing only the pager fails with viewPager's name.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed; a root of
      // another type throws ClassCastException here.
      return new TabPagerBinding2((ConstraintLayout) rootView, badgeView, footerLayout, iconView,
          labelView, pageLayout, tabLayout, viewPager);
    }
    // id holds the last lookup attempted, so the message names the exact child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
