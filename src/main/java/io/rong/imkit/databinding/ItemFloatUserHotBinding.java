/*
 * Binds the item_float_user_hot layout: a RelativeLayout root with one ImageView found by the id
 * iv_message_card_photo. Callers inflate it or bind an existing view, then reach the image through
 * the public field.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFloatUserHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMessageCardPhoto;

  private ItemFloatUserHotBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMessageCardPhoto) {
    this.rootView = rootView;
    this.ivMessageCardPhoto = ivMessageCardPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatUserHotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are dropped; the overload that takes a
    // parent and a flag is the one that keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatUserHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_float_user_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatUserHotBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // ItemMomentPhotoBinding looks up the same id in item_moment_photo. Lookups only search under
    // the given root, so the two layouts do not interfere.
    missingId: {
      id = R.id.iv_message_card_photo;
      ImageView ivMessageCardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageCardPhoto == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ItemFloatUserHotBinding((RelativeLayout) rootView, ivMessageCardPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
