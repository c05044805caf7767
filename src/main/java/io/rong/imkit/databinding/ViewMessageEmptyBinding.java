/*
 * Binds the view_message_empty layout: a LinearLayout root containing a ShapeTextView button, an
 * image, an inner LinearLayout and a hint text. inflate creates the tree and hands the root to
 * bind. bind looks the four children up by id in a fixed order. It either returns a binding with
 * all of them or throws naming the first absent id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.shape.view.ShapeTextView;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding with direct references to all views in its root layout with IDs.
 */
public final class ViewMessageEmptyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ShapeTextView btnNoData;

  public final ImageView emptyImage;

  public final LinearLayout llNoData;

  public final TextView tvNoDataHint;

  private ViewMessageEmptyBinding(LinearLayout rootView,
      ShapeTextView btnNoData, ImageView emptyImage,
      LinearLayout llNoData, TextView tvNoDataHint) {
    this.rootView = rootView;
    this.btnNoData = btnNoData;
    this.emptyImage = emptyImage;
    this.llNoData = llNoData;
    this.tvNoDataHint = tvNoDataHint;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewMessageEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewMessageEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is done below only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_message_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMessageEmptyBinding bind(View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves the missing one in id. For example, with
    // btn_no_data and empty_image present but llNoData absent, the message names llNoData and
    // tvNoDataHint is never looked up.
    missingId: {
      id = R.id.btn_no_data;
      ShapeTextView btnNoData = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNoData == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.llNoData;
      // llNoData is a LinearLayout found by id among the root's children, separate from rootView
      // even though both are LinearLayouts.
      LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.tvNoDataHint;
      TextView tvNoDataHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataHint == null) {
        break missingId;
      }

      return new ViewMessageEmptyBinding((LinearLayout) rootView, btnNoData, emptyImage, llNoData,
          tvNoDataHint);
    }
    // The resource name of the missing id makes the exception message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
