/*
 * Binds the view_send_gift layout: a ConstraintLayout root with a gift icon and five AppCompat
 * text views for title, gift name, price, cancel and confirm. inflate builds the tree and passes
 * the root to bind. bind resolves the six children by id in order and either returns a binding
 * holding all of them or throws with the name of the first one not found. References are final and
 * set once in the private constructor.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding with direct references to all views in its root layout with IDs.
 */
public final class ViewSendGiftBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivGiftIcon;

  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvConfirm;

  public final AppCompatTextView tvGiftName;

  public final AppCompatTextView tvGiftPrice;

  public final AppCompatTextView tvTitle;

  private ViewSendGiftBinding(ConstraintLayout rootView,
      AppCompatImageView ivGiftIcon, AppCompatTextView tvCancel,
      AppCompatTextView tvConfirm, AppCompatTextView tvGiftName,
      AppCompatTextView tvGiftPrice, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewSendGiftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSendGiftBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView attaches it only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSendGiftBinding bind(View rootView) {
    int id;
    // Lookup order is icon, cancel, confirm, name, price, title, and id is assigned before each
    // lookup. A null result therefore breaks out with id on that view; for example, a layout
    // lacking tvGiftPrice reports tvGiftPrice after four successful lookups, and tvTitle is not
    // checked.
    missingId: {
      id = R.id.ivGiftIcon;
      // The casts need each found view to be the AppCompat type; a view of another class under
      // these ids throws ClassCastException.
      AppCompatImageView ivGiftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      AppCompatTextView tvGiftName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftPrice;
      AppCompatTextView tvGiftPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewSendGiftBinding((ConstraintLayout) rootView, ivGiftIcon, tvCancel, tvConfirm,
          tvGiftName, tvGiftPrice, tvTitle);
    }
    // This line is reached only by a break; getResourceName maps the id to its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
