/*
 * Binds the emoji grid layout, whose root is itself a GridView with no bound children. inflate
 * inflates the layout, optionally attaches it, and passes the root to bind. bind only checks for
 * null and casts.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcExtEmojiGridViewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  private RcExtEmojiGridViewBinding(@NonNull GridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtEmojiGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmojiGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the GridView its layout params. It is added to the parent only below, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rc_ext_emoji_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmojiGridViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not block null at runtime, so the null is caught here with the
    // message "rootView" instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a GridView fails here with ClassCastException.
    return new RcExtEmojiGridViewBinding((GridView) rootView);
  }
}
