/*
 * Binds the rc_cs_alert_human_evaluation layout: a LinearLayout root with cancel and confirm
 * TextViews and a LinearLayout with id rc_cs_stars. bind looks up rc_btn_cancel, rc_btn_ok and
 * rc_cs_stars in that order and builds an instance only when all three exist. Otherwise it throws
 * a NullPointerException naming the first absent id, and a root of another type fails on the cast.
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
 * 人工客服评价确认弹框的布局类
 */
public final class RcCsAlertHumanEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcBtnCancel;

  @NonNull
  public final TextView rcBtnOk;

  /**
   * Bound as a plain LinearLayout; its children are not resolved here, so callers reach them
   * through this group.
   */
  @NonNull
  public final LinearLayout rcCsStars;

  private RcCsAlertHumanEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcBtnCancel, @NonNull TextView rcBtnOk,
      @NonNull LinearLayout rcCsStars) {
    this.rootView = rootView;
    this.rcBtnCancel = rcBtnCancel;
    this.rcBtnOk = rcBtnOk;
    this.rcCsStars = rcCsStars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsAlertHumanEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes are dropped; the
    // three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsAlertHumanEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_cs_alert_human_evaluation, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsAlertHumanEvaluationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The two button ids are also used by RcCsAlertRobotEvaluationBinding; only the third lookup
      // differs between the two layouts.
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

      id = R.id.rc_cs_stars;
      LinearLayout rcCsStars = ViewBindings.findChildViewById(rootView, id);
      if (rcCsStars == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RcCsAlertHumanEvaluationBinding((LinearLayout) rootView, rcBtnCancel, rcBtnOk,
          rcCsStars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
