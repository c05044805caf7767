/*
 * Binds the emoticon pager item layout, whose RelativeLayout root carries the container ID itself.
 * rcEmoticonPagerContainer and getRoot therefore return the same object. bind does no child
 * lookup; it checks for null and casts.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcExtEmoticonPagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same reference as rootView, assigned from the root in bind rather than found among its
   * children.
   */
  @NonNull
  public final RelativeLayout rcEmoticonPagerContainer;

  private RcExtEmoticonPagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rcEmoticonPagerContainer) {
    this.rootView = rootView;
    this.rcEmoticonPagerContainer = rcEmoticonPagerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtEmoticonPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmoticonPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. The root is added to it only in the branch below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_ext_emoticon_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmoticonPagerItemBinding bind(@NonNull View rootView) {
    // Annotations do not prevent a null argument at runtime, so null is rejected here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container, so no ID search is done. A root that is not a RelativeLayout
    // fails with ClassCastException.
    RelativeLayout rcEmoticonPagerContainer = (RelativeLayout) rootView;

    return new RcExtEmoticonPagerItemBinding((RelativeLayout) rootView, rcEmoticonPagerContainer);
  }
}
