/*
 * Binds the full-screen image page layout: a FrameLayout root with a countdown text, a failure
 * image, a subsampling photo view, a progress bar and a text view. inflate and bind work as a
 * pair. bind checks all five ids in order and, before any instance is built, throws with the
 * resource name of the first one absent.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;
import io.rong.imkit.picture.widget.longimage.SubsamplingScaleImageView;

public final class RcFrImageBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView rcCountDown;

  public final ImageView rcFailImage;

  public final SubsamplingScaleImageView rcPhotoView;

  public final ProgressBar rcProgress;

  public final TextView rcTxt;

  private RcFrImageBinding(FrameLayout rootView, TextView rcCountDown,
      ImageView rcFailImage, SubsamplingScaleImageView rcPhotoView,
      ProgressBar rcProgress, TextView rcTxt) {
    this.rootView = rootView;
    this.rcCountDown = rcCountDown;
    this.rcFailImage = rcFailImage;
    this.rcPhotoView = rcPhotoView;
    this.rcProgress = rcProgress;
    this.rcTxt = rcTxt;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflate; the root is returned detached for the caller to add.
   */
  public static RcFrImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RcFrImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.rc_fr_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RcFrImageBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step overwrites id before its lookup, so after a break id names exactly the view that
    // was not found.
    missingId: {
      id = R.id.rc_count_down;
      TextView rcCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rcCountDown == null) {
        break missingId;
      }

      id = R.id.rc_fail_image;
      ImageView rcFailImage = ViewBindings.findChildViewById(rootView, id);
      if (rcFailImage == null) {
        break missingId;
      }

      // The photo view id mixes case (rc_photoView), and that exact name appears in the error text
      // if the view is missing.
      id = R.id.rc_photoView;
      SubsamplingScaleImageView rcPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (rcPhotoView == null) {
        break missingId;
      }

      id = R.id.rc_progress;
      ProgressBar rcProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcProgress == null) {
        break missingId;
      }

      id = R.id.rc_txt;
      TextView rcTxt = ViewBindings.findChildViewById(rootView, id);
      if (rcTxt == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned a view; the FrameLayout cast is the last
      // check.
      return new RcFrImageBinding((FrameLayout) rootView, rcCountDown, rcFailImage, rcPhotoView,
          rcProgress, rcTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
