/*
 * Wraps the rc_location_search_title_bar layout: a LinearLayout root holding a required search
 * EditText and a required back ImageView. The inflate overloads build the view tree and pass it to
 * bind. bind checks each child and constructs the instance only when both are found.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcLocationSearchTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so a view with this id of another type throws ClassCastException during
   * bind.
   */
  @NonNull
  public final EditText rcEtSearch;

  @NonNull
  public final ImageView rcIvPressBack;

  private RcLocationSearchTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull EditText rcEtSearch, @NonNull ImageView rcIvPressBack) {
    this.rootView = rootView;
    this.rcEtSearch = rcEtSearch;
    this.rcIvPressBack = rcIvPressBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcLocationSearchTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so no layout parameters come from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcLocationSearchTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, and a true value requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.rc_location_search_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcLocationSearchTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the child that was not
    // found, either rc_et_search or rc_iv_press_back.
    missingId: {
      id = R.id.rc_et_search;
      EditText rcEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (rcEtSearch == null) {
        break missingId;
      }

      id = R.id.rc_iv_press_back;
      ImageView rcIvPressBack = ViewBindings.findChildViewById(rootView, id);
      if (rcIvPressBack == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new RcLocationSearchTitleBarBinding((LinearLayout) rootView, rcEtSearch, rcIvPressBack
          );
    }
    // The resource name identifies the missing child by name rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
