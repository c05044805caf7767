/*
 * Gives typed access to the views of the file-message item layout, so callers reach each child
 * through a final field instead of searching by id each time. Callers can inflate the layout,
 * which passes the new root on to bind, or they can pass an already inflated root straight to
 * bind. bind looks up every required child by id in a fixed order. It builds an instance only when
 * all of them are found, and otherwise throws an exception naming the first id that was missing.
 * After construction an instance holds nothing else and never changes.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;
import io.rong.imkit.widget.EllipsizeTextView;
import io.rong.imkit.widget.FileRectangleProgress;

public final class RcItemFileMessageBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it is given to this type, so that
   * view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rcBtnCancel;

  @NonNull
  public final LinearLayout rcMessage;

  @NonNull
  public final TextView rcMsgCanceled;

  @NonNull
  public final ImageView rcMsgIvFileTypeImage;

  @NonNull
  public final FileRectangleProgress rcMsgPbFileUploadProgress;

  @NonNull
  public final EllipsizeTextView rcMsgTvFileName;

  @NonNull
  public final TextView rcMsgTvFileSize;

  @NonNull
  public final ProgressBar rcProgress;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private RcItemFileMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView rcBtnCancel,
      @NonNull LinearLayout rcMessage, @NonNull TextView rcMsgCanceled,
      @NonNull ImageView rcMsgIvFileTypeImage,
      @NonNull FileRectangleProgress rcMsgPbFileUploadProgress,
      @NonNull EllipsizeTextView rcMsgTvFileName, @NonNull TextView rcMsgTvFileSize,
      @NonNull ProgressBar rcProgress) {
    this.rootView = rootView;
    this.rcBtnCancel = rcBtnCancel;
    this.rcMessage = rcMessage;
    this.rcMsgCanceled = rcMsgCanceled;
    this.rcMsgIvFileTypeImage = rcMsgIvFileTypeImage;
    this.rcMsgPbFileUploadProgress = rcMsgPbFileUploadProgress;
    this.rcMsgTvFileName = rcMsgTvFileName;
    this.rcMsgTvFileSize = rcMsgTvFileSize;
    this.rcProgress = rcProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemFileMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemFileMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached, even when a parent is given. The parent still
    // supplies layout params for the root, and because attaching happens separately below, bind
    // gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.rc_item_file_message, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemFileMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rc_btn_cancel;
      // The checks run in declaration order, so the first absent id decides the message. For
      // example, if rc_btn_cancel is found but rc_message is not, the block is left with id equal
      // to R.id.rc_message, and the later ids are never looked up.
      ImageView rcBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (rcBtnCancel == null) {
        break missingId;
      }

      id = R.id.rc_message;
      LinearLayout rcMessage = ViewBindings.findChildViewById(rootView, id);
      if (rcMessage == null) {
        break missingId;
      }

      id = R.id.rc_msg_canceled;
      TextView rcMsgCanceled = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgCanceled == null) {
        break missingId;
      }

      id = R.id.rc_msg_iv_file_type_image;
      ImageView rcMsgIvFileTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgIvFileTypeImage == null) {
        break missingId;
      }

      id = R.id.rc_msg_pb_file_upload_progress;
      FileRectangleProgress rcMsgPbFileUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgPbFileUploadProgress == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_file_name;
      EllipsizeTextView rcMsgTvFileName = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvFileName == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_file_size;
      TextView rcMsgTvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvFileSize == null) {
        break missingId;
      }

      id = R.id.rc_progress;
      ProgressBar rcProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcProgress == null) {
        break missingId;
      }

      // Even when every child was found, this cast throws ClassCastException if the given root is
      // not a LinearLayout.
      return new RcItemFileMessageBinding((LinearLayout) rootView, rcBtnCancel, rcMessage,
          rcMsgCanceled, rcMsgIvFileTypeImage, rcMsgPbFileUploadProgress, rcMsgTvFileName,
          rcMsgTvFileSize, rcProgress);
    }
    // This is reached only through a break, so id still holds the lookup that failed, and it is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
