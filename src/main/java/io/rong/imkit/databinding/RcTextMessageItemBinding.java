/*
 * Wraps the rc_text_message_item layout, whose root is itself the only bound view, a TextView, so
 * rootView and rcText always hold the same object. Callers either inflate the layout or wrap an
 * existing view with bind, and both paths end in bind.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding with direct references to all views in its root layout with IDs.
 */
public final class RcTextMessageItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView rcText;

  private RcTextMessageItemBinding(TextView rootView, TextView rcText) {
    this.rootView = rootView;
    this.rcText = rcText;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static RcTextMessageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RcTextMessageItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params; addView below attaches only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rc_text_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RcTextMessageItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView rcText = (TextView) rootView;

    return new RcTextMessageItemBinding((TextView) rootView, rcText);
  }
}
