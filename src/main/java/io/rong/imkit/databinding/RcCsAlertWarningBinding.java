/*
 * Holds direct references to the two TextViews of an alert warning layout whose root is a
 * LinearLayout, so callers avoid repeated lookups. Both inflate overloads end in bind. bind looks
 * each child up by id and builds the object only when every lookup succeeds.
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

public final class RcCsAlertWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcBtnOk;

  @NonNull
  public final TextView rcCsMsg;

  private RcCsAlertWarningBinding(@NonNull LinearLayout rootView, @NonNull TextView rcBtnOk,
      @NonNull TextView rcCsMsg) {
    this.rootView = rootView;
    this.rcBtnOk = rcBtnOk;
    this.rcCsMsg = rcCsMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsAlertWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsAlertWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies layout parameters. The
    // explicit addView does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.rc_cs_alert_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsAlertWarningBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.rc_btn_ok;
      TextView rcBtnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcBtnOk == null) {
        break missingId;
      }

      id = R.id.rc_cs_msg;
      TextView rcCsMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcCsMsg == null) {
        break missingId;
      }

      return new RcCsAlertWarningBinding((LinearLayout) rootView, rcBtnOk, rcCsMsg);
    }
    // getResourceName yields a package:id/entry string, so a missing OK text gives a message
    // ending in id/rc_btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
