/*
 * Binds a RelativeLayout-rooted layout holding four icon and text views, a TabLayout, a close
 * button and a ViewPager2. inflate builds the tree from the layout resource and calls bind. bind
 * can also run on a tree inflated elsewhere. bind finds the seven children by id in a fixed order
 * and passes them to the private constructor, so a built binding has all fields set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPagerBinding implements ViewBinding {
  private final RelativeLayout rootLayout;

  public final ImageView leftIcon;

  /**
   * Typed as AppCompatImageView, narrower than the ImageView fields, so the view under this id
   * must be that class or a subclass.
   */
  public final AppCompatImageView logo;

  /**
   * Typed as ShapeTextView, so a plain TextView under the label id would fail the cast in bind.
   */
  public final ShapeTextView label;

  public final ImageView rightIcon;

  public final TabLayout tabLayout;

  public final ImageView closeButton;

  public final ViewPager2 viewPager;

  private ViewPagerBinding(RelativeLayout rootLayout, ImageView leftIcon,
      AppCompatImageView logo, ShapeTextView label, ImageView rightIcon, TabLayout tabLayout,
      ImageView closeButton, ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.leftIcon = leftIcon;
    this.logo = logo;
    this.label = label;
    this.rightIcon = rightIcon;
    this.tabLayout = tabLayout;
    this.closeButton = closeButton;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached.
   */
  public static ViewPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root; a given parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.viewPager, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if tabLayout is missing, the four earlier views were found, closeButton and
   * viewPager are never searched, and the message names tabLayout.
   */
  public static ViewPagerBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.leftIcon;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.label;
      ShapeTextView label = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException after all seven
      // lookups succeeded.
      return new ViewPagerBinding((RelativeLayout) rootView, leftIcon, logo, label, rightIcon,
          tabLayout, closeButton, viewPager);
    }
    // Reached only through a break; the full resource name of the missing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
