/*
 * Binds the custom_share_moment_provider layout: a ConstraintLayout root with two nested
 * ConstraintLayouts, two images, a plain divider view, a RecyclerView and four text views. The
 * inflate overloads create the tree and delegate to bind. bind resolves the ten children by id in
 * a fixed order and builds the holder only when all are present; otherwise it throws, naming the
 * first absent one. Every reference is final and non-null once construction succeeds.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomShareMomentProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout iamgeLayout;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View line;

  /**
   * Only the view reference is kept; no adapter or layout manager is set in this class, so the
   * code using the binding must supply them.
   */
  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgContent2;

  @NonNull
  public final TextView tvToDetails;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ConstraintLayout videoLayout;

  private CustomShareMomentProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout iamgeLayout, @NonNull ImageView ivUserHead,
      @NonNull ImageView ivVideoCover, @NonNull View line, @NonNull RecyclerView photoRecyclerView,
      @NonNull TextView tvMsgContent, @NonNull TextView tvMsgContent2,
      @NonNull TextView tvToDetails, @NonNull TextView tvUserName,
      @NonNull ConstraintLayout videoLayout) {
    this.rootView = rootView;
    this.iamgeLayout = iamgeLayout;
    this.ivUserHead = ivUserHead;
    this.ivVideoCover = ivVideoCover;
    this.line = line;
    this.photoRecyclerView = photoRecyclerView;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgContent2 = tvMsgContent2;
    this.tvToDetails = tvToDetails;
    this.tvUserName = tvUserName;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate with no parent, so the root gets no parent-based layout
   * parameters.
   */
  @NonNull
  public static CustomShareMomentProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout parameters for that container, while
   * the false flag defers attaching. The root is added with addView only when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static CustomShareMomentProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_share_moment_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomShareMomentProviderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can name the missing one.
    int id;
    // Ten lookups run in field order from iamgeLayout to videoLayout. Each stores its id before
    // searching, so a break leaves id pointing at the first missing view and skips the remaining
    // lookups.
    missingId: {
      id = R.id.iamgeLayout;
      ConstraintLayout iamgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (iamgeLayout == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      // A null here stops binding the same way as for the typed views, even though line is only a
      // plain View.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.photoRecyclerView;
      RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvMsgContent;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tvMsgContent2;
      TextView tvMsgContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent2 == null) {
        break missingId;
      }

      id = R.id.tvToDetails;
      TextView tvToDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvToDetails == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed; any other class
      // raises ClassCastException.
      return new CustomShareMomentProviderBinding((ConstraintLayout) rootView, iamgeLayout,
          ivUserHead, ivVideoCover, line, photoRecyclerView, tvMsgContent, tvMsgContent2,
          tvToDetails, tvUserName, videoLayout);
    }
    // Converts the leftover id into its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
