/*
 * Inflates R.layout.room_float and keeps its FrameLayout root and the ivActivitySvga image, so
 * callers reach that view without looking it up again. The constructor is private, so instances
 * come from inflate, which checks the view exists.
 */
package com.MelnoVel.app.room.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

/**
 * Binds R.layout.room_float, the room's floating activity entry.
 */
public final class RoomFloatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivitySvga;

  private RoomFloatBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivActivitySvga) {
    this.rootView = rootView;
    this.ivActivitySvga = ivActivitySvga;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added by hand afterwards; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.room_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ImageView ivActivitySvga = (ImageView) ViewBindings.findChildViewById(root, R.id.ivActivitySvga);
    // A layout without the ivActivitySvga id throws here, naming the missing resource, instead of
    // returning a binding with a null field.
    if (ivActivitySvga == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.ivActivitySvga)));
    }
    // The cast assumes the layout's root is a FrameLayout.
    return new RoomFloatBinding((FrameLayout) root, ivActivitySvga);
  }
}
