/*
 * Binds the tab_view layout: a LinearLayout root with a toolbar child, an XTabLayout and a
 * ViewPager. The toolbar child is found as a plain View and handed to ToolbarLayoutBinding.bind,
 * whose result is stored as a nested binding; the tab and pager views are stored directly. An
 * absent child ends bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding4.ToolbarLayoutBinding;
import com.MelnoVel.app.R;

public final class TabViewBinding implements ViewBinding {
  private final LinearLayout root;

  public final ToolbarLayoutBinding toolbar;

  public final XTabLayout tabLayout;

  public final ViewPager viewPager;

  private TabViewBinding(final LinearLayout root, final ToolbarLayoutBinding toolbar,
      final XTabLayout tabLayout, final ViewPager viewPager) {
    this.root = root;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static TabViewBinding bind(final View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.toolbar;
      // Looked up as a plain View because only the nested binding needs its class; this null check
      // covers just the toolbar view itself.
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Runs before the tab and pager lookups, with id still R.id.toolbar, so any failure inside
      // the nested bind surfaces before those children are checked.
      final ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarView);
      id = R.id.tab_view_tabs;
      final XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.tab_view_pager;
      final ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here, after the nested binding
      // and both lookups succeeded.
      return new TabViewBinding((LinearLayout) rootView, toolbar, tabLayout, viewPager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TabViewBinding inflate(final LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  public static TabViewBinding inflateAttached(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.tab_view, parent, false);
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
