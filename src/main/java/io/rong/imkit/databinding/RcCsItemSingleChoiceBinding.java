/*
 * Binds a list row layout with a LinearLayout root to its CheckBox and its name TextView. Callers
 * inflate it, or call bind on a recycled row view, and then read both fields directly. bind checks
 * the CheckBox first and the TextView second, and throws on the first one it cannot find, so a
 * returned instance always has both references set.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcCsItemSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox rcCsGroupCheckBox;

  @NonNull
  public final TextView rcCsTvGroupName;

  private RcCsItemSingleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox rcCsGroupCheckBox, @NonNull TextView rcCsTvGroupName) {
    this.rootView = rootView;
    this.rcCsGroupCheckBox = rcCsGroupCheckBox;
    this.rcCsTvGroupName = rcCsTvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens through addView below, so
    // attachToParent true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.rc_cs_item_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsItemSingleChoiceBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction. id then still holds the resource id whose lookup
    // returned null.
    missingId: {
      id = R.id.rc_cs_group_checkBox;
      CheckBox rcCsGroupCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (rcCsGroupCheckBox == null) {
        break missingId;
      }

      id = R.id.rc_cs_tv_group_name;
      TextView rcCsTvGroupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcCsTvGroupName == null) {
        break missingId;
      }

      return new RcCsItemSingleChoiceBinding((LinearLayout) rootView, rcCsGroupCheckBox,
          rcCsTvGroupName);
    }
    // The id is turned back into its resource name so the exception says which child was absent,
    // for example one ending in id/rc_cs_tv_group_name when only the label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
