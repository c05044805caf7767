/*
 * Wraps the rc_location_search_item layout, a RelativeLayout root with a required address TextView
 * and a required name TextView. inflate creates the tree and delegates to bind. bind confirms both
 * children exist and then builds the instance through the private constructor.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcLocationSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rcSearchAddress;

  @NonNull
  public final TextView rcSearchName;

  private RcLocationSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rcSearchAddress, @NonNull TextView rcSearchName) {
    this.rootView = rootView;
    this.rcSearchAddress = rcSearchAddress;
    this.rcSearchName = rcSearchName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcLocationSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcLocationSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; when attaching is requested, a null parent
    // makes addView fail.
    View root = inflater.inflate(R.layout.rc_location_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcLocationSearchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order address, then name. id always holds the id currently being checked,
    // so a break reports exactly that one.
    missingId: {
      id = R.id.rc_search_address;
      TextView rcSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (rcSearchAddress == null) {
        break missingId;
      }

      id = R.id.rc_search_name;
      TextView rcSearchName = ViewBindings.findChildViewById(rootView, id);
      if (rcSearchName == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new RcLocationSearchItemBinding((RelativeLayout) rootView, rcSearchAddress,
          rcSearchName);
    }
    // If both TextViews are absent, only rc_search_address is named, because the first failed
    // check ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
