/*
 * Binds the GIF preview layout: a ConstraintLayout root with a countdown text, a preview image and
 * a text view. bind looks up the three children by id and stops at the first missing one, throwing
 * with its resource name. The root serves both as getRoot() and as the rcMain field.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

public final class RcGifPreviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView rcCountDown;

  public final ImageView rcGifPreview;

  public final TextView rcGifTxt;

  /**
   * Alias of the root view, so changes made through rcMain apply to getRoot() as well.
   */
  public final ConstraintLayout rcMain;

  private RcGifPreviewBinding(ConstraintLayout rootView, TextView rcCountDown,
      ImageView rcGifPreview, TextView rcGifTxt,
      ConstraintLayout rcMain) {
    this.rootView = rootView;
    this.rcCountDown = rcCountDown;
    this.rcGifPreview = rcGifPreview;
    this.rcGifTxt = rcGifTxt;
    this.rcMain = rcMain;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RcGifPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RcGifPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, when asked for, follows on the next lines and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rc_gif_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RcGifPreviewBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rc_count_down;
      TextView rcCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rcCountDown == null) {
        break missingId;
      }

      id = R.id.rc_gif_preview;
      ImageView rcGifPreview = ViewBindings.findChildViewById(rootView, id);
      if (rcGifPreview == null) {
        break missingId;
      }

      id = R.id.rc_gif_txt;
      TextView rcGifTxt = ViewBindings.findChildViewById(rootView, id);
      if (rcGifTxt == null) {
        break missingId;
      }

      // No lookup is needed because rcMain is the root itself, cast here; a root of another type
      // throws ClassCastException before the binding is built.
      ConstraintLayout rcMain = (ConstraintLayout) rootView;

      return new RcGifPreviewBinding((ConstraintLayout) rootView, rcCountDown, rcGifPreview,
          rcGifTxt, rcMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
