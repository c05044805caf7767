/*
 * Binds the view_gift_list layout: a ConstraintLayout root holding a TabLayout and a ViewPager2.
 * inflate builds the tree and hands the root to bind. bind looks up the tab layout first and then
 * the pager. It returns a binding with both or throws with the name of the first id it could not
 * find.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding with direct references to all views in its root layout with IDs.
 */
public final class ViewGiftListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TabLayout orderTabLayout;

  public final ViewPager2 viewPagerPanelGift;

  private ViewGiftListBinding(ConstraintLayout rootView,
      TabLayout orderTabLayout, ViewPager2 viewPagerPanelGift) {
    this.rootView = rootView;
    this.orderTabLayout = orderTabLayout;
    this.viewPagerPanelGift = viewPagerPanelGift;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewGiftListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewGiftListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the explicit addView below does so only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewGiftListBinding bind(View rootView) {
    int id;
    // id tracks the current lookup, so breaking out leaves it on the missing view; if
    // orderTabLayout is found but view_pager_panel_gift is not, the message names
    // view_pager_panel_gift.
    missingId: {
      id = R.id.orderTabLayout;
      TabLayout orderTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_panel_gift;
      ViewPager2 viewPagerPanelGift = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPanelGift == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewGiftListBinding((ConstraintLayout) rootView, orderTabLayout,
          viewPagerPanelGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
