/*
 * Wraps the view_footer layout, which has no bound children, so the binding holds only its
 * LinearLayout root. inflate creates the view and hands it to bind, which rejects null and stores
 * the root.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding with direct references to all views in its root layout with IDs.
 */
public final class ViewFooterBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ViewFooterBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; addView attaches it only when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewFooterBinding bind(View rootView) {
    // A null root is rejected up front with a NullPointerException whose message is the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ViewFooterBinding((LinearLayout) rootView);
  }
}
