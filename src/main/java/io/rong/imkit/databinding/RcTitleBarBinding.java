/*
 * Binds the rc_title_bar layout, a LinearLayout root holding the search and logo images and the
 * left, middle, typing and right text views. inflate builds the view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order. It either returns a binding
 * holding every reference or throws naming the first id it could not find. The fields are final
 * and set once in the private constructor, so a binding stays tied to the tree it was built from.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding with direct references to all views in its root layout with IDs.
 */
public final class RcTitleBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView rcSearch;

  public final TextView toolBarLeft;

  public final ImageView toolBarLogo;

  public final TextView toolBarMiddle;

  public final TextView toolBarMiddleTyping;

  public final TextView toolBarRight;

  private RcTitleBarBinding(LinearLayout rootView, ImageView rcSearch,
      TextView toolBarLeft, ImageView toolBarLogo, TextView toolBarMiddle,
      TextView toolBarMiddleTyping, TextView toolBarRight) {
    this.rootView = rootView;
    this.rcSearch = rcSearch;
    this.toolBarLeft = toolBarLeft;
    this.toolBarLogo = toolBarLogo;
    this.toolBarMiddle = toolBarMiddle;
    this.toolBarMiddleTyping = toolBarMiddleTyping;
    this.toolBarRight = toolBarRight;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RcTitleBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RcTitleBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; addView below attaches only when attachToParent is true, and in that case a
    // null parent fails.
    View root = inflater.inflate(R.layout.rc_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RcTitleBarBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks out of the block,
    // id still holds the missing view's id; for example, if only tool_bar_logo is absent, the
    // first two lookups succeed and the error names tool_bar_logo.
    missingId: {
      id = R.id.rc_search;
      ImageView rcSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rcSearch == null) {
        break missingId;
      }

      id = R.id.tool_bar_left;
      TextView toolBarLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolBarLeft == null) {
        break missingId;
      }

      id = R.id.tool_bar_logo;
      ImageView toolBarLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolBarLogo == null) {
        break missingId;
      }

      id = R.id.tool_bar_middle;
      TextView toolBarMiddle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolBarMiddle == null) {
        break missingId;
      }

      id = R.id.tool_bar_middle_typing;
      TextView toolBarMiddleTyping = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolBarMiddleTyping == null) {
        break missingId;
      }

      id = R.id.tool_bar_right;
      TextView toolBarRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolBarRight == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout; any other root type fails
      // with ClassCastException.
      return new RcTitleBarBinding((LinearLayout) rootView, rcSearch, toolBarLeft, toolBarLogo,
          toolBarMiddle, toolBarMiddleTyping, toolBarRight);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
