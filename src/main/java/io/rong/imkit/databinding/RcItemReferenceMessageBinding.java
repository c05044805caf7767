/*
 * Binds the rc_item_reference_message layout to fields for a reference image, four text views, a
 * vertical mark view and the LinearLayout root. The inflate overloads build the tree and hand its
 * root to bind. bind looks up six required children in a fixed order and takes the root by
 * casting. Because the root is taken by cast, rcReferenceRootView and getRoot() return the same
 * object. A missing child ends the bind with an exception that names it.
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

public final class RcItemReferenceMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rcMsgIvReference;

  @NonNull
  public final TextView rcMsgTvReferenceContent;

  @NonNull
  public final TextView rcMsgTvReferenceFileName;

  @NonNull
  public final TextView rcMsgTvReferenceName;

  @NonNull
  public final TextView rcMsgTvReferenceSendContent;

  /**
   * Set in bind by casting the root itself, so this field and rootView refer to one object.
   */
  @NonNull
  public final LinearLayout rcReferenceRootView;

  /**
   * Typed as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View rcReferenceVerticalMark;

  private RcItemReferenceMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rcMsgIvReference, @NonNull TextView rcMsgTvReferenceContent,
      @NonNull TextView rcMsgTvReferenceFileName, @NonNull TextView rcMsgTvReferenceName,
      @NonNull TextView rcMsgTvReferenceSendContent, @NonNull LinearLayout rcReferenceRootView,
      @NonNull View rcReferenceVerticalMark) {
    this.rootView = rootView;
    this.rcMsgIvReference = rcMsgIvReference;
    this.rcMsgTvReferenceContent = rcMsgTvReferenceContent;
    this.rcMsgTvReferenceFileName = rcMsgTvReferenceFileName;
    this.rcMsgTvReferenceName = rcMsgTvReferenceName;
    this.rcMsgTvReferenceSendContent = rcMsgTvReferenceSendContent;
    this.rcReferenceRootView = rcReferenceRootView;
    this.rcReferenceVerticalMark = rcReferenceVerticalMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemReferenceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemReferenceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from returning the parent, so bind receives the layout root. Any
    // attaching happens just below.
    View root = inflater.inflate(R.layout.rc_item_reference_message, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemReferenceMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // Each child is looked up in turn: image, then content, file name, name and send-content
    // texts, then the vertical mark. The first null breaks out with id set to that child's ID.
    missingId: {
      id = R.id.rc_msg_iv_reference;
      ImageView rcMsgIvReference = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgIvReference == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_reference_content;
      TextView rcMsgTvReferenceContent = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceContent == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_reference_file_name;
      TextView rcMsgTvReferenceFileName = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceFileName == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_reference_name;
      TextView rcMsgTvReferenceName = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceName == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_reference_send_content;
      TextView rcMsgTvReferenceSendContent = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceSendContent == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged. A failure on the next lookup therefore
      // reports rc_reference_vertical_mark, not the root.
      LinearLayout rcReferenceRootView = (LinearLayout) rootView;

      id = R.id.rc_reference_vertical_mark;
      View rcReferenceVerticalMark = ViewBindings.findChildViewById(rootView, id);
      if (rcReferenceVerticalMark == null) {
        break missingId;
      }

      // Passes the same cast root twice: once as rootView and once as rcReferenceRootView.
      return new RcItemReferenceMessageBinding((LinearLayout) rootView, rcMsgIvReference,
          rcMsgTvReferenceContent, rcMsgTvReferenceFileName, rcMsgTvReferenceName,
          rcMsgTvReferenceSendContent, rcReferenceRootView, rcReferenceVerticalMark);
    }
    // The resource name replaces the bare integer in the message, so a missing
    // rc_msg_tv_reference_name is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
