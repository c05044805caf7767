/*
 * Wraps the rc_location_realtime_marker_icon layout, a LinearLayout root holding two required
 * ImageViews. bind looks them up by the platform ids android.R.id.icon and icon1, not by ids from
 * this module's R class. Both inflate overloads route through bind, and the constructor runs only
 * when both views are present.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcLocationRealtimeMarkerIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the platform id android.R.id.icon.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  private RcLocationRealtimeMarkerIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView icon1) {
    this.rootView = rootView;
    this.icon = icon;
    this.icon1 = icon1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcLocationRealtimeMarkerIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcLocationRealtimeMarkerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; addView below is reached only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.rc_location_realtime_marker_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcLocationRealtimeMarkerIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Platform ids are used here, so the layout must declare these children with the android
      // namespace ids.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Checked second; if both views are absent, the error reports icon, because the first break
      // wins.
      id = android.R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      return new RcLocationRealtimeMarkerIconBinding((LinearLayout) rootView, icon, icon1);
    }
    // For a platform id the resolved name has the android package prefix. A missing icon1, for
    // example, gives android:id/icon1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
