/*
 * Binds a single-choice dialog layout to its two Buttons, the button row, the ListView, a divider
 * TextView and a title. The root LinearLayout is exposed both through getRoot and through the
 * rcCsRootView field. inflate always routes through bind. bind looks the children up in a fixed
 * order, uses the root itself for rcCsRootView, and either returns a complete binding or throws
 * naming the first absent id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcCsSingleChoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button rcCsBtnCancel;

  @NonNull
  public final Button rcCsBtnOk;

  @NonNull
  public final LinearLayout rcCsBtnSelect;

  @NonNull
  public final ListView rcCsGroupDialogListView;

  /**
   * The same object as rootView, not a separate child: bind fills it from the root itself, so
   * changes made through it affect the whole dialog layout.
   */
  @NonNull
  public final LinearLayout rcCsRootView;

  @NonNull
  public final TextView rcCsTvDivide;

  @NonNull
  public final TextView rcCsTvTitle;

  private RcCsSingleChoiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button rcCsBtnCancel, @NonNull Button rcCsBtnOk, @NonNull LinearLayout rcCsBtnSelect,
      @NonNull ListView rcCsGroupDialogListView, @NonNull LinearLayout rcCsRootView,
      @NonNull TextView rcCsTvDivide, @NonNull TextView rcCsTvTitle) {
    // Called only from bind once every lookup has succeeded, so none of the seven view fields is
    // null.
    this.rootView = rootView;
    this.rcCsBtnCancel = rcCsBtnCancel;
    this.rcCsBtnOk = rcCsBtnOk;
    this.rcCsBtnSelect = rcCsBtnSelect;
    this.rcCsGroupDialogListView = rcCsGroupDialogListView;
    this.rcCsRootView = rcCsRootView;
    this.rcCsTvDivide = rcCsTvDivide;
    this.rcCsTvTitle = rcCsTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsSingleChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container-derived layout parameters are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsSingleChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the addView below adds the inflated root to parent. parent must
    // then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rc_cs_single_choice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsSingleChoiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out here, and id keeps the value of that failed lookup for
    // the error message.
    missingId: {
      id = R.id.rc_cs_btn_cancel;
      Button rcCsBtnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rcCsBtnCancel == null) {
        break missingId;
      }

      id = R.id.rc_cs_btn_ok;
      Button rcCsBtnOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rcCsBtnOk == null) {
        break missingId;
      }

      id = R.id.rc_cs_btn_select;
      LinearLayout rcCsBtnSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rcCsBtnSelect == null) {
        break missingId;
      }

      // If this cast meets a view that is not a ListView under the id, it throws
      // ClassCastException rather than the missing-view error.
      id = R.id.rc_cs_group_dialog_listView;
      ListView rcCsGroupDialogListView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (rcCsGroupDialogListView == null) {
        break missingId;
      }

      // No lookup is made for this field; the root is reused directly. A root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout rcCsRootView = (LinearLayout) rootView;

      // Checked after the root assignment, so an absent divider is reported only when the buttons,
      // the button row and the list were found.
      id = R.id.rc_cs_tv_divide;
      TextView rcCsTvDivide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcCsTvDivide == null) {
        break missingId;
      }

      id = R.id.rc_cs_tv_title;
      TextView rcCsTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcCsTvTitle == null) {
        break missingId;
      }

      return new RcCsSingleChoiceLayoutBinding((LinearLayout) rootView, rcCsBtnCancel, rcCsBtnOk,
          rcCsBtnSelect, rcCsGroupDialogListView, rcCsRootView, rcCsTvDivide, rcCsTvTitle);
    }
    // Turns the last looked-up id into its resource name. For example, a missing title gives a
    // message ending in id/rc_cs_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
