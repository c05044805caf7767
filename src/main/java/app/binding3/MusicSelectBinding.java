/*
 * Binds a LinearLayout root to its TabLayout, ToggleButton and ViewPager2 children for typed
 * access. bind looks up the three in that order and throws NullPointerException naming the first
 * one that is absent. Otherwise it builds the binding, and getRoot returns the root it was given.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.MelnoVel.app.R;

public final class MusicSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToggleButton tbOpenKtv;

  @NonNull
  public final ViewPager2 viewPager;

  private MusicSelectBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ToggleButton tbOpenKtv, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tbOpenKtv = tbOpenKtv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tbOpenKtv;
      ToggleButton tbOpenKtv = ViewBindings.findChildViewById(rootView, id);
      if (tbOpenKtv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached after tabLayout, tbOpenKtv and viewPager have all been found.
      return new MusicSelectBinding((LinearLayout) rootView, tabLayout, tbOpenKtv, viewPager);
    }
    // id still holds the lookup that failed, so a missing viewPager yields a message ending in
    // :id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
