/*
 * Provides typed fields for the location message item: a preview image, a text view for the
 * location content, and the RCMessageFrameLayout root. The root is exposed twice, through getRoot
 * and as rcLocation. inflate feeds the inflated root to bind. bind checks rc_img, then
 * rc_location_content, and throws naming the first one that is absent.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;
import io.rong.imkit.widget.RCMessageFrameLayout;

public final class RcItemLocationMessageBinding implements ViewBinding {
  @NonNull
  private final RCMessageFrameLayout rootView;

  @NonNull
  public final ImageView rcImg;

  /**
   * Holds the same object as rootView, which bind assigns from the root itself.
   */
  @NonNull
  public final RCMessageFrameLayout rcLocation;

  @NonNull
  public final TextView rcLocationContent;

  private RcItemLocationMessageBinding(@NonNull RCMessageFrameLayout rootView,
      @NonNull ImageView rcImg, @NonNull RCMessageFrameLayout rcLocation,
      @NonNull TextView rcLocationContent) {
    this.rootView = rootView;
    this.rcImg = rcImg;
    this.rcLocation = rcLocation;
    this.rcLocationContent = rcLocationContent;
  }

  @Override
  @NonNull
  public RCMessageFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemLocationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind receives the inflated root even when a parent is
    // passed for layout params.
    View root = inflater.inflate(R.layout.rc_item_location_message, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemLocationMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rc_img;
      ImageView rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, because the child search only looks below
      // the root. If the root is another type, ClassCastException is thrown here, before
      // rc_location_content is checked.
      RCMessageFrameLayout rcLocation = (RCMessageFrameLayout) rootView;

      id = R.id.rc_location_content;
      TextView rcLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationContent == null) {
        break missingId;
      }

      return new RcItemLocationMessageBinding((RCMessageFrameLayout) rootView, rcImg, rcLocation,
          rcLocationContent);
    }
    // id names whichever of rc_img or rc_location_content failed, since each break follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
