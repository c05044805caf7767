/*
 * Binds the rc_item_public_service_multi_rich_content_message layout to typed fields: an image, a
 * list, a frame layout and a text view under a RoundCornerLinearLayout root. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up each required child by ID
 * in a fixed order and stops at the first one it cannot find. Callers then reach the views through
 * the public final fields, which are set once in the private constructor and never reassigned.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;
import io.rong.imkit.widget.RoundCornerLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The one-argument inflate has no parent, so attachToParent is false and the new tree is left
 * unattached.
 */
public final class RcItemPublicServiceMultiRichContentMessageBinding implements ViewBinding {
  @NonNull
  private final RoundCornerLinearLayout rootView;

  @NonNull
  public final ImageView rcImg;

  @NonNull
  public final ListView rcList;

  @NonNull
  public final FrameLayout rcTitleLayout;

  @NonNull
  public final TextView rcTxt;

  private RcItemPublicServiceMultiRichContentMessageBinding(
      @NonNull RoundCornerLinearLayout rootView, @NonNull ImageView rcImg,
      @NonNull ListView rcList, @NonNull FrameLayout rcTitleLayout, @NonNull TextView rcTxt) {
    this.rootView = rootView;
    this.rcImg = rcImg;
    this.rcList = rcList;
    this.rcTitleLayout = rcTitleLayout;
    this.rcTxt = rcTxt;
  }

  @Override
  @NonNull
  public RoundCornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemPublicServiceMultiRichContentMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemPublicServiceMultiRichContentMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is what bind expects. A non-null parent still supplies layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.rc_item_public_service_multi_rich_content_message, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemPublicServiceMultiRichContentMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, with id still holding the ID that failed. For example, if rc_img is found but rc_list
    // is not, id is R.id.rc_list and rc_title_layout and rc_txt are never looked up.
    missingId: {
      id = R.id.rc_img;
      ImageView rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      id = R.id.rc_list;
      ListView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rc_title_layout;
      FrameLayout rcTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcTitleLayout == null) {
        break missingId;
      }

      id = R.id.rc_txt;
      TextView rcTxt = ViewBindings.findChildViewById(rootView, id);
      if (rcTxt == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other class throws
      // ClassCastException here.
      return new RcItemPublicServiceMultiRichContentMessageBinding((RoundCornerLinearLayout) rootView,
          rcImg, rcList, rcTitleLayout, rcTxt);
    }
    // getResourceName turns the numeric ID back into its resource name, so the exception text
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
