/*
 * Binds the photo pager layout: a FrameLayout root whose only required child is a ViewPager2 found
 * by id. inflate hands the root to bind, which throws with the viewpager resource name if the
 * pager is absent.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.rong.imkit.R;

public final class RcFrPhotoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ViewPager2 viewpager;

  private RcFrPhotoBinding(FrameLayout rootView, ViewPager2 viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RcFrPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RcFrPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind always gets the inflated root, never the parent.
    View root = inflater.inflate(R.layout.rc_fr_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RcFrPhotoBinding bind(View rootView) {
    int id = R.id.viewpager;
    ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
    // With a single view, a plain null check replaces the labeled block the other bindings use.
    if (viewpager == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RcFrPhotoBinding((FrameLayout) rootView, viewpager);
  }
}
