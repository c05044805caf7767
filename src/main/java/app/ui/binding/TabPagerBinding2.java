/*
 * Binds the tab_pager_2 layout: a RelativeLayout root holding an icon, an AppCompatImageView
 * badge, a RelativeLayout under R.id.toolbar, a Material TabLayout and a ViewPager. inflate and
 * inflateAttached inflate the layout and hand its root to bind. bind resolves the five children in
 * order and builds the instance, or throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class TabPagerBinding2 implements ViewBinding {
  private final RelativeLayout root;

  public final ImageView iconView;

  public final AppCompatImageView badgeView;

  public final RelativeLayout containerLayout;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  private TabPagerBinding2(final RelativeLayout root, final ImageView iconView,
      final AppCompatImageView badgeView, final RelativeLayout containerLayout,
      final TabLayout tabLayout, final ViewPager viewPager) {
    this.root = root;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.containerLayout = containerLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Example: with tab_layout absent, the icon, badge and toolbar container resolve, id is left at
   * R.id.tab_layout, and the message ends in :id/tab_layout.
   */
  public static TabPagerBinding2 bind(final View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.icon;
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      // The badge must be an AppCompatImageView at runtime, while the icon accepts any ImageView.
      id = R.id.badge;
      final AppCompatImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }
      // R.id.toolbar is bound as a RelativeLayout here, so the view carrying it in this layout must
      // be one.
      id = R.id.toolbar;
      final RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      // Must be the Material TabLayout class at runtime; a tab view of any other class throws
      // ClassCastException at this assignment.
      final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      final ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The RelativeLayout root cast comes last, after all five children resolved.
      return new TabPagerBinding2((RelativeLayout) rootView, iconView, badgeView, containerLayout, tabLayout, viewPager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TabPagerBinding2 inflate(final LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  public static TabPagerBinding2 inflateAttached(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. Attaching follows, needs a
    // non-null parent and happens before bind, so a failing bind leaves the root attached.
    final View root = inflater.inflate(R.layout.tab_pager_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
