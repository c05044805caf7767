/*
 * Binds a bottom selection dialog layout to a container and a cancel TextView. The container field
 * is the root LinearLayout itself, not a separate child, so rcDialogBottomContainer and getRoot
 * return the same object. inflate always finishes in bind, where the cancel item is the one child
 * that must be found.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcDialogBottomSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rcDialogBottomContainer;

  @NonNull
  public final TextView rcDialogBottomItemCancel;

  private RcDialogBottomSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rcDialogBottomContainer,
      @NonNull TextView rcDialogBottomItemCancel) {
    this.rootView = rootView;
    this.rcDialogBottomContainer = rcDialogBottomContainer;
    this.rcDialogBottomItemCancel = rcDialogBottomItemCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView attaches the root and parent must not be null.
    View root = inflater.inflate(R.layout.rc_dialog_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDialogBottomSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as the container, with no lookup, so this step cannot take the
      // missing-view path. A non-LinearLayout root throws ClassCastException here instead.
      LinearLayout rcDialogBottomContainer = (LinearLayout) rootView;

      // This is the only lookup that can fail, so whenever the throw below runs, id is
      // rc_dialog_bottom_item_cancel.
      id = R.id.rc_dialog_bottom_item_cancel;
      TextView rcDialogBottomItemCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcDialogBottomItemCancel == null) {
        break missingId;
      }

      return new RcDialogBottomSelectBinding((LinearLayout) rootView, rcDialogBottomContainer,
          rcDialogBottomItemCancel);
    }
    // The message always ends in id/rc_dialog_bottom_item_cancel, since that is the only id that
    // can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
