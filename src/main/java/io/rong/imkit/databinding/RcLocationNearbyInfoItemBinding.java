/*
 * Inflates or wraps the rc_location_nearby_info_item layout and exposes its RelativeLayout root,
 * address and name TextViews, and checked ImageView. It uses the same three child ids as the map
 * nearby item binding, but against a different layout. Control runs from inflate to bind to the
 * private constructor, and the constructor is reached only after every lookup succeeds. As a
 * result, each field is non-null once an instance exists.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcLocationNearbyInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rcNearbyAddress;

  @NonNull
  public final ImageView rcNearbyChecked;

  @NonNull
  public final TextView rcNearbyName;

  private RcLocationNearbyInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rcNearbyAddress, @NonNull ImageView rcNearbyChecked,
      @NonNull TextView rcNearbyName) {
    this.rootView = rootView;
    this.rcNearbyAddress = rcNearbyAddress;
    this.rcNearbyChecked = rcNearbyChecked;
    this.rcNearbyName = rcNearbyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcLocationNearbyInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcLocationNearbyInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded to the inflater; attaching happens below only when
    // requested, and then the parent must not be null.
    View root = inflater.inflate(R.layout.rc_location_nearby_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcLocationNearbyInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so whichever check breaks out leaves id pointing at that
    // missing child.
    missingId: {
      id = R.id.rc_nearby_address;
      TextView rcNearbyAddress = ViewBindings.findChildViewById(rootView, id);
      if (rcNearbyAddress == null) {
        break missingId;
      }

      id = R.id.rc_nearby_checked;
      ImageView rcNearbyChecked = ViewBindings.findChildViewById(rootView, id);
      if (rcNearbyChecked == null) {
        break missingId;
      }

      id = R.id.rc_nearby_name;
      TextView rcNearbyName = ViewBindings.findChildViewById(rootView, id);
      if (rcNearbyName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is some other ViewGroup.
      return new RcLocationNearbyInfoItemBinding((RelativeLayout) rootView, rcNearbyAddress,
          rcNearbyChecked, rcNearbyName);
    }
    // Builds the exception text from the resource name of the first missing id in the order
    // address, checked, name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
