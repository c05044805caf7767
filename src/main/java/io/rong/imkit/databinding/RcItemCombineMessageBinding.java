/*
 * Binds the combined-message item: a LinearLayout root, also exposed as rcMessage, with title and
 * summary texts. bind looks up summary and then title, and throws naming the first one missing;
 * inflate forwards the inflated root to bind.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

public final class RcItemCombineMessageBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The root itself, not a child; it and getRoot() return the same LinearLayout.
   */
  public final LinearLayout rcMessage;

  public final TextView summary;

  public final TextView title;

  private RcItemCombineMessageBinding(LinearLayout rootView,
      LinearLayout rcMessage, TextView summary, TextView title) {
    this.rootView = rootView;
    this.rcMessage = rcMessage;
    this.summary = summary;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RcItemCombineMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RcItemCombineMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_combine_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RcItemCombineMessageBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type ends in ClassCastException
      // rather than the missing-view error.
      LinearLayout rcMessage = (LinearLayout) rootView;

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Summary and title are both required; a layout with only one of them never reaches this
      // line.
      return new RcItemCombineMessageBinding((LinearLayout) rootView, rcMessage, summary, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
