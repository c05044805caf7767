/*
 * Binds the custom_sys_interation layout, a ConstraintLayout root holding a single notice_content
 * TextView. inflate creates the tree and passes it to bind. bind finds the TextView by id and
 * builds the holder, throwing with the resource name if the view is missing. The id is looked up
 * only inside this layout's own tree.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomSysInterationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noticeContent;

  private CustomSysInterationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noticeContent) {
    this.rootView = rootView;
    this.noticeContent = noticeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate with no parent, so nothing is attached and no container shapes the layout
   * parameters.
   */
  @NonNull
  public static CustomSysInterationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater's attach flag is always false; addView attaches the root afterwards only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static CustomSysInterationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_sys_interation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSysInterationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can name the missing one.
    int id;
    missingId: {
      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a different root class makes this cast throw
      // ClassCastException.
      return new CustomSysInterationBinding((ConstraintLayout) rootView, noticeContent);
    }
    // Names the missing notice_content view by its full resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
