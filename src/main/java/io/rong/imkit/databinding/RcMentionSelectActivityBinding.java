/*
 * Binds the rc_mention_select_activity layout: a LinearLayout root with a close ImageView, a
 * cancel TextView, an EditText, a ListView, a popup TextView and a SideBar widget. inflate builds
 * the view tree, and bind looks up all six children in order. bind stops at the first absent child
 * with a NullPointerException. Only a fully resolved tree reaches the private constructor, so the
 * six public fields are non-null on any instance.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;
import io.rong.imkit.widget.SideBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcMentionSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeActivity;

  @NonNull
  public final TextView rcBtnCancel;

  @NonNull
  public final EditText rcEditText;

  @NonNull
  public final ListView rcList;

  @NonNull
  public final TextView rcPopupBg;

  /**
   * Typed as this module's SideBar widget, so the view found under rc_sidebar must be a SideBar or
   * a subclass of it.
   */
  @NonNull
  public final SideBar rcSidebar;

  private RcMentionSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeActivity, @NonNull TextView rcBtnCancel,
      @NonNull EditText rcEditText, @NonNull ListView rcList, @NonNull TextView rcPopupBg,
      @NonNull SideBar rcSidebar) {
    this.rootView = rootView;
    this.closeActivity = closeActivity;
    this.rcBtnCancel = rcBtnCancel;
    this.rcEditText = rcEditText;
    this.rcList = rcList;
    this.rcPopupBg = rcPopupBg;
    this.rcSidebar = rcSidebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcMentionSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcMentionSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if supplied, contributes only layout parameters; attaching is done by the
    // addView call below.
    View root = inflater.inflate(R.layout.rc_mention_select_activity, parent, false);
    // A true flag with a null parent fails inside addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcMentionSelectActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order closeActivity, rc_btn_cancel, rc_edit_text, rc_list, rc_popup_bg,
    // rc_sidebar. id is set before each lookup, so a break leaves it on the first child not found.
    missingId: {
      id = R.id.closeActivity;
      ImageView closeActivity = ViewBindings.findChildViewById(rootView, id);
      if (closeActivity == null) {
        break missingId;
      }

      id = R.id.rc_btn_cancel;
      TextView rcBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (rcBtnCancel == null) {
        break missingId;
      }

      id = R.id.rc_edit_text;
      EditText rcEditText = ViewBindings.findChildViewById(rootView, id);
      if (rcEditText == null) {
        break missingId;
      }

      id = R.id.rc_list;
      ListView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rc_popup_bg;
      TextView rcPopupBg = ViewBindings.findChildViewById(rootView, id);
      if (rcPopupBg == null) {
        break missingId;
      }

      id = R.id.rc_sidebar;
      // The lookup result is an unchecked generic. A view with this id of another type therefore
      // throws ClassCastException here rather than returning null.
      SideBar rcSidebar = ViewBindings.findChildViewById(rootView, id);
      if (rcSidebar == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException.
      return new RcMentionSelectActivityBinding((LinearLayout) rootView, closeActivity, rcBtnCancel,
          rcEditText, rcList, rcPopupBg, rcSidebar);
    }
    // The exception text names the first missing child by its resource name. If rc_list and
    // rc_sidebar were both absent, only rc_list would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
