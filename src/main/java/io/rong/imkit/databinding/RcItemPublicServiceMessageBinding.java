/*
 * Binds the public service message item: a plain View used as a divider, an image and a text view,
 * all under a LinearLayout root. inflate hands the new root to bind. bind looks up rc_divider,
 * rc_img and rc_txt in that order and throws a NullPointerException naming the first one not
 * found.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

public final class RcItemPublicServiceMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view class carrying the rc_divider id satisfies the lookup.
   */
  @NonNull
  public final View rcDivider;

  @NonNull
  public final ImageView rcImg;

  @NonNull
  public final TextView rcTxt;

  private RcItemPublicServiceMessageBinding(@NonNull LinearLayout rootView,
      @NonNull View rcDivider, @NonNull ImageView rcImg, @NonNull TextView rcTxt) {
    this.rootView = rootView;
    this.rcDivider = rcDivider;
    this.rcImg = rcImg;
    this.rcTxt = rcTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemPublicServiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemPublicServiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done afterwards, so bind always gets
    // the inflated root.
    View root = inflater.inflate(R.layout.rc_item_public_service_message, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemPublicServiceMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rc_divider;
      // If the divider is present but rc_img is not, the block is left with id set to R.id.rc_img,
      // and rc_txt is never looked up.
      View rcDivider = ViewBindings.findChildViewById(rootView, id);
      if (rcDivider == null) {
        break missingId;
      }

      id = R.id.rc_img;
      ImageView rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      id = R.id.rc_txt;
      TextView rcTxt = ViewBindings.findChildViewById(rootView, id);
      if (rcTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new RcItemPublicServiceMessageBinding((LinearLayout) rootView, rcDivider, rcImg,
          rcTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
