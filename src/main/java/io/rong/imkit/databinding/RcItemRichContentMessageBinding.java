/*
 * Binds the rc_item_rich_content_message layout, a RelativeLayout with two text views and an
 * image, to typed fields. inflate builds the tree and passes its root to bind. bind finds the
 * children by ID and takes the root itself by cast. As a result rcLayout and getRoot() hold the
 * same view.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcItemRichContentMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rcContent;

  @NonNull
  public final ImageView rcImg;

  /**
   * Same object as rootView; bind assigns it from the root by cast, not by lookup.
   */
  @NonNull
  public final RelativeLayout rcLayout;

  @NonNull
  public final TextView rcTitle;

  private RcItemRichContentMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rcContent, @NonNull ImageView rcImg, @NonNull RelativeLayout rcLayout,
      @NonNull TextView rcTitle) {
    this.rootView = rootView;
    this.rcContent = rcContent;
    this.rcImg = rcImg;
    this.rcLayout = rcLayout;
    this.rcTitle = rcTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemRichContentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemRichContentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root that bind needs. A given parent only lends
    // layout params until it is added below.
    View root = inflater.inflate(R.layout.rc_item_rich_content_message, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemRichContentMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // The lookups run for content, image and then title. Any null breaks to the error path with id
    // naming the view that failed.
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

      // This cast does not touch id. If rc_title is missing next, the message names rc_title.
      RelativeLayout rcLayout = (RelativeLayout) rootView;

      id = R.id.rc_title;
      TextView rcTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcTitle == null) {
        break missingId;
      }

      // The second cast repeats the first, so a root of the wrong class would already have thrown
      // at rcLayout.
      return new RcItemRichContentMessageBinding((RelativeLayout) rootView, rcContent, rcImg,
          rcLayout, rcTitle);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
