/*
 * Binds x_tab_pager. bind resolves an icon, an XTabLayout, a RelativeLayout container and a
 * ViewPager in that order, and builds the instance or throws a NullPointerException naming the
 * first absent id. inflate and inflateAttached inflate the layout detached and then bind its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/**
 * Typed handles for the x_tab_pager layout with a LinearLayout root. R.id.tab_layout must be an
 * XTabLayout here, while tab_pager_2 uses the same id for a Material TabLayout; a wrong type
 * throws ClassCastException at the assignment.
 */
public final class XTabPagerBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView iconView;

  public final XTabLayout tabLayout;

  public final RelativeLayout containerLayout;

  public final ViewPager viewPager;

  private XTabPagerBinding(final LinearLayout root, final ImageView iconView,
      final XTabLayout tabLayout, final RelativeLayout containerLayout,
      final ViewPager viewPager) {
    this.root = root;
    this.iconView = iconView;
    this.tabLayout = tabLayout;
    this.containerLayout = containerLayout;
    this.viewPager = viewPager;
  }

  /**
   * Example: with tab_container absent, the icon and tab view resolve, id is left at
   * R.id.tab_container, and the message ends in :id/tab_container.
   */
  public static XTabPagerBinding bind(final View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Uses tab_icon and tab_container rather than the icon and toolbar ids that tab_pager_2
      // binds, while view_pager is looked up by both layouts.
      id = R.id.tab_icon;
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      final XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.tab_container;
      final RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      final ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups.
      return new XTabPagerBinding((LinearLayout) rootView, iconView, tabLayout, containerLayout, viewPager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static XTabPagerBinding inflate(final LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  public static XTabPagerBinding inflateAttached(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The inflater does not attach the view, so it returns the layout root that bind needs. With
    // attachToParent true, parent must be non-null, and it receives the root before bind runs.
    final View root = inflater.inflate(R.layout.x_tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
