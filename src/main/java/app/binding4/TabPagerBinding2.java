/*
 * Binds a LinearLayout holding a TabLayout, an AppCompatButton and a ViewPager2, either by
 * inflating the tabPager layout or from an existing view via bind. bind finds the three children
 * in order, throws on the first absent one, and hands them to the private constructor. The class
 * only stores the references and does not link the tabs to the pager.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class TabPagerBinding2 implements ViewBinding {
  private final LinearLayout root;

  public final AppCompatButton button;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * Takes tabLayout before button, matching bind's lookup order rather than the field order; their
   * distinct types stop a swap from compiling.
   */
  private TabPagerBinding2(LinearLayout root, TabLayout tabLayout,
      AppCompatButton button, ViewPager2 viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.button = button;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static TabPagerBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TabPagerBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means bind receives and casts the inflated LinearLayout itself, not the
    // parent.
    View root = inflater.inflate(R.layout.tabPager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabPagerBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabButton;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabPagerBinding2((LinearLayout) rootView, tabLayout, button, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
