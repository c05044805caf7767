/*
 * Binds the subscription list layout: a LinearLayout root with a single required ListView. Both
 * inflate overloads end in bind, which throws naming rc_list when the list is absent and otherwise
 * returns a binding holding the root and the list.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

public final class RcFrPublicServiceSubListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ListView rcList;

  private RcFrPublicServiceSubListBinding(LinearLayout rootView,
      ListView rcList) {
    this.rootView = rootView;
    this.rcList = rcList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller adds getRoot() itself.
   */
  public static RcFrPublicServiceSubListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RcFrPublicServiceSubListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_fr_public_service_sub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RcFrPublicServiceSubListBinding bind(View rootView) {
    int id = R.id.rc_list;
    ListView rcList = ViewBindings.findChildViewById(rootView, id);
    // With a single view, a direct null check stands in for the labeled block; the message carries
    // the full resource name of rc_list.
    if (rcList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RcFrPublicServiceSubListBinding((LinearLayout) rootView, rcList);
  }
}
