/*
 * Gives typed access to the main_tabs layout: a RelativeLayout root containing a button, two frame
 * layouts, a custom bottom tab layout and a ViewPager2. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind resolves the five children in a fixed order and
 * constructs the binding only when none is missing, so every public field is non-null in any
 * instance that exists.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.MelnoVel.app.view.MainBottomTabLayout;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MainBottomTabLayout tabLayout;

  @NonNull
  public final FrameLayout frameLayoutSecond;

  @NonNull
  public final ViewPager2 viewPager;

  private MainTabsBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull FrameLayout frameLayout, @NonNull MainBottomTabLayout tabLayout,
      @NonNull FrameLayout frameLayoutSecond, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.button = button;
    this.frameLayout = frameLayout;
    this.tabLayout = tabLayout;
    this.frameLayoutSecond = frameLayoutSecond;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into layout params, and
    // the returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the parent generate layout params for the root
    // without adding it. The explicit addView below is the only attaching step.
    View root = inflater.inflate(R.layout.main_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break leaves this block as soon as a lookup returns null. Control never runs off the
    // block's end, because its last statement returns.
    missingId: {
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Each cast assumes the layout declares that view type for the ID. A mismatched type throws
      // ClassCastException here instead of taking the missing-view path.
      MainBottomTabLayout tabLayout = (MainBottomTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.frameLayoutSecond;
      FrameLayout frameLayoutSecond = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSecond == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MainTabsBinding((RelativeLayout) rootView, button, frameLayout, tabLayout,
          frameLayoutSecond, viewPager);
    }
    // Runs only after a break, while id still holds the ID tried last. For example, it holds
    // R.id.frameLayoutSecond if the first three views were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
