/*
 * Binds the rc_cs_alert_robot_evaluation layout: a LinearLayout root with cancel and confirm
 * TextViews and a LinearLayout with id rc_cs_yes_no. It matches RcCsAlertHumanEvaluationBinding
 * except for that third view, so the two button fields have the same names and types in both
 * classes. bind throws a NullPointerException naming the first id it cannot find.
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

/**
 * 机器人客服评价确认弹框的布局类
 */
public final class RcCsAlertRobotEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcBtnCancel;

  @NonNull
  public final TextView rcBtnOk;

  /**
   * Only the group is resolved; any views inside it are reached through this field.
   */
  @NonNull
  public final LinearLayout rcCsYesNo;

  private RcCsAlertRobotEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcBtnCancel, @NonNull TextView rcBtnOk, @NonNull LinearLayout rcCsYesNo) {
    this.rootView = rootView;
    this.rcBtnCancel = rcBtnCancel;
    this.rcBtnOk = rcBtnOk;
    this.rcCsYesNo = rcCsYesNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsAlertRobotEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsAlertRobotEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_cs_alert_robot_evaluation, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsAlertRobotEvaluationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout missing both buttons reports rc_btn_cancel.
      id = R.id.rc_btn_cancel;
      TextView rcBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (rcBtnCancel == null) {
        break missingId;
      }

      id = R.id.rc_btn_ok;
      TextView rcBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (rcBtnOk == null) {
        break missingId;
      }

      id = R.id.rc_cs_yes_no;
      LinearLayout rcCsYesNo = ViewBindings.findChildViewById(rootView, id);
      if (rcCsYesNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RcCsAlertRobotEvaluationBinding((LinearLayout) rootView, rcBtnCancel, rcBtnOk,
          rcCsYesNo);
    }
    // For example, a missing rc_cs_yes_no gives a message ending in id/rc_cs_yes_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
