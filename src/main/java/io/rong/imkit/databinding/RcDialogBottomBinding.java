/*
 * Binds a bottom dialog layout rooted in a LinearLayout to its three Buttons. Callers inflate
 * through either overload, or bind an existing view, and then attach listeners through the fields.
 * bind requires all three buttons and checks them in a fixed order, throwing on the first one it
 * cannot find.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcDialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btByStep;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btCombine;

  private RcDialogBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btByStep,
      @NonNull Button btCancel, @NonNull Button btCombine) {
    this.rootView = rootView;
    this.btByStep = btByStep;
    this.btCancel = btCancel;
    this.btCombine = btCombine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so layout attributes that depend on a parent are not applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView call below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rc_dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDialogBottomBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block early. id keeps the id that was not found, so the message
    // can name it.
    missingId: {
      id = R.id.bt_by_step;
      Button btByStep = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btByStep == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_combine;
      Button btCombine = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btCombine == null) {
        break missingId;
      }

      // Reached only when bt_by_step, bt_cancel and bt_combine were all found. A root that is not
      // a LinearLayout throws ClassCastException here.
      return new RcDialogBottomBinding((LinearLayout) rootView, btByStep, btCancel, btCombine);
    }
    // If bt_combine alone is missing, the message ends in id/bt_combine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
