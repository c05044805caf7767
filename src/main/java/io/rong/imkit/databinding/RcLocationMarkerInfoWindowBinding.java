/*
 * Wraps the rc_location_marker_info_window layout, a LinearLayout root holding one required title
 * TextView. The inflate overloads create the view tree and hand it to bind. bind verifies the
 * title exists before the private constructor stores both references.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcLocationMarkerInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcLocationMarkerTitle;

  private RcLocationMarkerInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcLocationMarkerTitle) {
    this.rootView = rootView;
    this.rcLocationMarkerTitle = rcLocationMarkerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcLocationMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcLocationMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; when attachToParent is true it must be
    // non-null, or addView fails.
    View root = inflater.inflate(R.layout.rc_location_marker_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcLocationMarkerInfoWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is a single lookup, so a break here can only mean the title view is absent.
    missingId: {
      id = R.id.rc_location_marker_title;
      TextView rcLocationMarkerTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationMarkerTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new RcLocationMarkerInfoWindowBinding((LinearLayout) rootView, rcLocationMarkerTitle);
    }
    // The message carries the readable resource name of rc_location_marker_title rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
