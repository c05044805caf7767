/*
 * Binds the real-time location notification bar. The layout's root RelativeLayout also serves as
 * the bar, and the only searched child is the text label. inflate builds
 * R.layout.rc_notification_realtime_location and hands its root to bind. bind casts the root,
 * looks up the label and either returns the binding or throws with the label's resource name.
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

public final class RcNotificationRealtimeLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind casts the root into this field instead of searching for it.
   */
  @NonNull
  public final RelativeLayout realTimeLocationBar;

  @NonNull
  public final TextView realTimeLocationText;

  private RcNotificationRealtimeLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout realTimeLocationBar, @NonNull TextView realTimeLocationText) {
    this.rootView = rootView;
    this.realTimeLocationBar = realTimeLocationBar;
    this.realTimeLocationText = realTimeLocationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcNotificationRealtimeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcNotificationRealtimeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_notification_realtime_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcNotificationRealtimeLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Runs before any ID is set, so a root of the wrong type fails here with ClassCastException
      // rather than reaching the missing-ID message.
      RelativeLayout realTimeLocationBar = (RelativeLayout) rootView;

      // The only lookup, so reaching the throw below always means the text label is absent.
      id = R.id.real_time_location_text;
      TextView realTimeLocationText = ViewBindings.findChildViewById(rootView, id);
      if (realTimeLocationText == null) {
        break missingId;
      }

      // Both RelativeLayout arguments are the one root view.
      return new RcNotificationRealtimeLocationBinding((RelativeLayout) rootView,
          realTimeLocationBar, realTimeLocationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
