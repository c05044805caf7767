/*
 * Inflates or wraps the board layout and exposes its root LinearLayout plus four RelativeLayout
 * containers as final fields. Both inflate overloads end in bind. bind looks up each container by
 * id, stops at the first one not found and throws with that id's resource name, so an instance
 * exists only once every field is non-null.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

public final class RcExtensionBoardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout rcExtAttachedInfoContainer;

  public final RelativeLayout rcExtBoardContainer;

  public final RelativeLayout rcExtGiftContainer;

  public final RelativeLayout rcExtInputContainer;

  private RcExtensionBoardBinding(LinearLayout rootView,
      RelativeLayout rcExtAttachedInfoContainer,
      RelativeLayout rcExtBoardContainer, RelativeLayout rcExtGiftContainer,
      RelativeLayout rcExtInputContainer) {
    this.rootView = rootView;
    this.rcExtAttachedInfoContainer = rcExtAttachedInfoContainer;
    this.rcExtBoardContainer = rcExtBoardContainer;
    this.rcExtGiftContainer = rcExtGiftContainer;
    this.rcExtInputContainer = rcExtInputContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  public static RcExtensionBoardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RcExtensionBoardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches by hand below; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.rc_extension_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RcExtensionBoardBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so with two views missing the error names the first of them, the
    // attached-info container.
    missingId: {
      id = R.id.rc_ext_attached_info_container;
      RelativeLayout rcExtAttachedInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcExtAttachedInfoContainer == null) {
        break missingId;
      }

      id = R.id.rc_ext_board_container;
      RelativeLayout rcExtBoardContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcExtBoardContainer == null) {
        break missingId;
      }

      id = R.id.rc_ext_gift_container;
      RelativeLayout rcExtGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcExtGiftContainer == null) {
        break missingId;
      }

      id = R.id.rc_ext_input_container;
      RelativeLayout rcExtInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcExtInputContainer == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new RcExtensionBoardBinding((LinearLayout) rootView, rcExtAttachedInfoContainer,
          rcExtBoardContainer, rcExtGiftContainer, rcExtInputContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
