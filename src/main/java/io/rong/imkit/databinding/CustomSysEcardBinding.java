/*
 * Binds the custom_sys_ecard layout, whose ConstraintLayout root holds one notice_content
 * TextView. Both inflate overloads create the view tree and pass it to bind. bind finds that
 * single child and returns the holder, or throws naming the id when it is absent.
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

public final class CustomSysEcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noticeContent;

  private CustomSysEcardBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates detached and with no parent, so the root's layout parameters are not based on any
   * container.
   */
  @NonNull
  public static CustomSysEcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied only through the later addView, never by the inflater, and it needs
   * a non-null parent.
   */
  @NonNull
  public static CustomSysEcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_sys_ecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSysEcardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can name the missing one.
    int id;
    missingId: {
      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other class raises ClassCastException.
      return new CustomSysEcardBinding((ConstraintLayout) rootView, noticeContent);
    }
    // Only reached when notice_content was not found; the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
