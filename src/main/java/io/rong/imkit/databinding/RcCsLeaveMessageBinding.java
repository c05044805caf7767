/*
 * Binds a leave-message layout rooted in a LinearLayout to five typed child views: a header
 * container, a cancel Button, a content container, a submit TextView and a title. Either inflate
 * overload produces the view and then hands it to bind. bind is also usable alone on a view
 * inflated elsewhere. bind resolves the children one by one and returns a binding only if all five
 * exist, otherwise it throws. After that, the fields and getRoot give direct access without
 * further searching.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcCsLeaveMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final Button rcBtnCancel;

  @NonNull
  public final LinearLayout rcContent;

  @NonNull
  public final TextView rcSubmitMessage;

  @NonNull
  public final TextView tvTitle;

  private RcCsLeaveMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutHead,
      @NonNull Button rcBtnCancel, @NonNull LinearLayout rcContent,
      @NonNull TextView rcSubmitMessage, @NonNull TextView tvTitle) {
    // Only bind calls this constructor, and only with non-null views, so every field of a returned
    // binding refers to a real child.
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.rcBtnCancel = rcBtnCancel;
    this.rcContent = rcContent;
    this.rcSubmitMessage = rcSubmitMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsLeaveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. The root then carries no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsLeaveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose. When attachToParent is true, the addView call
    // attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_cs_leave_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsLeaveMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps out of this block to the throw, carrying the id that failed in the
    // shared id variable.
    missingId: {
      id = R.id.layout_head;
      LinearLayout layoutHead = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.rc_btn_cancel;
      Button rcBtnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rcBtnCancel == null) {
        break missingId;
      }

      id = R.id.rc_content;
      LinearLayout rcContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rc_submit_message;
      TextView rcSubmitMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcSubmitMessage == null) {
        break missingId;
      }

      // tv_title is checked last, so it is reported only when the four earlier ids were all found.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RcCsLeaveMessageBinding((LinearLayout) rootView, layoutHead, rcBtnCancel,
          rcContent, rcSubmitMessage, tvTitle);
    }
    // If rc_content alone is missing, the thrown message ends in id/rc_content, as resolved by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
