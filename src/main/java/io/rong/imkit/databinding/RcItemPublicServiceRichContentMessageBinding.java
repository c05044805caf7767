/*
 * Binds the rc_item_public_service_rich_content_message layout, a LinearLayout holding an image
 * and three text views, to typed fields. Inflation and binding run as one path: inflate builds the
 * tree and passes its root to bind. bind checks that each of the four children exists before any
 * binding object is built. The object only holds references; it keeps no other state.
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

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcItemPublicServiceRichContentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcContent;

  @NonNull
  public final ImageView rcImg;

  @NonNull
  public final TextView rcTime;

  @NonNull
  public final TextView rcTitle;

  private RcItemPublicServiceRichContentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcContent, @NonNull ImageView rcImg, @NonNull TextView rcTime,
      @NonNull TextView rcTitle) {
    this.rootView = rootView;
    this.rcContent = rcContent;
    this.rcImg = rcImg;
    this.rcTime = rcTime;
    this.rcTitle = rcTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemPublicServiceRichContentMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemPublicServiceRichContentMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout root and not the parent. The parent, if any,
    // only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.rc_item_public_service_rich_content_message, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemPublicServiceRichContentMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // The four lookups run in order: content, image, time, title. The first null jumps past the
    // constructor, so no partly filled binding is ever returned.
    missingId: {
      id = R.id.rc_content;
      TextView rcContent = ViewBindings.findChildViewById(rootView, id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rc_img;
      ImageView rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      id = R.id.rc_time;
      TextView rcTime = ViewBindings.findChildViewById(rootView, id);
      if (rcTime == null) {
        break missingId;
      }

      id = R.id.rc_title;
      TextView rcTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top-level
      // view is of another class.
      return new RcItemPublicServiceRichContentMessageBinding((LinearLayout) rootView, rcContent,
          rcImg, rcTime, rcTitle);
    }
    // Reached only through a break, so id always holds a looked-up ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
