/*
 * Inflates or wraps the rc_location_map_nearby_info_item layout and holds typed references to its
 * RelativeLayout root, two TextViews and one ImageView. Both inflate overloads end in bind. bind
 * looks up each required child by id and stops at the first one that is absent. Only when all
 * three are found does bind call the private constructor, so every public field of a built
 * instance is set once and is non-null.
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

public final class RcLocationMapNearbyInfoItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose declared type matches the cast that bind
   * applies to the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rcNearbyAddress;

  @NonNull
  public final ImageView rcNearbyChecked;

  @NonNull
  public final TextView rcNearbyName;

  private RcLocationMapNearbyInfoItemBinding(@NonNull RelativeLayout rootView,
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
  public static RcLocationMapNearbyInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout parameters for
    // the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcLocationMapNearbyInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies the root's layout parameters here; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.rc_location_map_nearby_info_item, parent, false);
    // Passing true with a null parent fails on addView, so asking to attach requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcLocationMapNearbyInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it still names the view that was
    // missing. The checks run in a fixed order: address, checked, name.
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

      // If the root is not a RelativeLayout, this cast throws ClassCastException.
      return new RcLocationMapNearbyInfoItemBinding((RelativeLayout) rootView, rcNearbyAddress,
          rcNearbyChecked, rcNearbyName);
    }
    // getResourceName turns the integer id into a package:type/entry string. For example, if only
    // the name view is absent, the message ends in id/rc_nearby_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
