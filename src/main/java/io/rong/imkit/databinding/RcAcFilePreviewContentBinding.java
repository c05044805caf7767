/*
 * Binds the inflated file preview layout to typed fields, so callers can reach its download
 * button, file type icon, name and size texts and detail row without doing their own lookups. Both
 * inflate overloads build the view tree and hand it to bind. bind can also be called directly on a
 * tree that already exists. bind resolves each child by id in a fixed order and stops at the first
 * one that is absent. Only when every view is found does it call the private constructor, and the
 * instance then holds just those references, set once.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcAcFilePreviewContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button rcAcBtnDownloadButton;

  @NonNull
  public final ImageView rcAcIvFileTypeImage;

  @NonNull
  public final LinearLayout rcAcLayoutPreviewContainer;

  @NonNull
  public final LinearLayout rcAcLlDownloadFileDetailInfo;

  @NonNull
  public final TextView rcAcTvFileName;

  @NonNull
  public final TextView rcAcTvFileSize;

  private RcAcFilePreviewContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button rcAcBtnDownloadButton, @NonNull ImageView rcAcIvFileTypeImage,
      @NonNull LinearLayout rcAcLayoutPreviewContainer,
      @NonNull LinearLayout rcAcLlDownloadFileDetailInfo, @NonNull TextView rcAcTvFileName,
      @NonNull TextView rcAcTvFileSize) {
    this.rootView = rootView;
    this.rcAcBtnDownloadButton = rcAcBtnDownloadButton;
    this.rcAcIvFileTypeImage = rcAcIvFileTypeImage;
    this.rcAcLayoutPreviewContainer = rcAcLayoutPreviewContainer;
    this.rcAcLlDownloadFileDetailInfo = rcAcLlDownloadFileDetailInfo;
    this.rcAcTvFileName = rcAcTvFileName;
    this.rcAcTvFileSize = rcAcTvFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcAcFilePreviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcAcFilePreviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root.
    // Attaching is left to the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_ac_file_preview_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcAcFilePreviewContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rc_ac_btn_download_button;
      Button rcAcBtnDownloadButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rcAcBtnDownloadButton == null) {
        break missingId;
      }

      id = R.id.rc_ac_iv_file_type_image;
      ImageView rcAcIvFileTypeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rcAcIvFileTypeImage == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view exception below.
      LinearLayout rcAcLayoutPreviewContainer = (LinearLayout) rootView;

      id = R.id.rc_ac_ll_download_file_detail_info;
      LinearLayout rcAcLlDownloadFileDetailInfo =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rcAcLlDownloadFileDetailInfo == null) {
        break missingId;
      }

      id = R.id.rc_ac_tv_file_name;
      TextView rcAcTvFileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcAcTvFileName == null) {
        break missingId;
      }

      id = R.id.rc_ac_tv_file_size;
      TextView rcAcTvFileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcAcTvFileSize == null) {
        break missingId;
      }

      return new RcAcFilePreviewContentBinding((LinearLayout) rootView, rcAcBtnDownloadButton,
          rcAcIvFileTypeImage, rcAcLayoutPreviewContainer, rcAcLlDownloadFileDetailInfo,
          rcAcTvFileName, rcAcTvFileSize);
    }
    // Reached only through a break, so id still holds the last id assigned. For example, if the
    // name text is absent, the message names rc_ac_tv_file_name even when the size text is absent
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
