/*
 * Binds a LinearLayout root holding a title TextView and a ShapeTextView action view;
 * RefreshPageBinding uses it for the view it finds under headerInclude.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.MelnoVel.app.R;
import com.hjq.shape.view.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView actionView;

  @NonNull
  public final TextView titleView;

  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView actionView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.headerTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      // If headerTitleView is absent, the action view is never searched, and the message names
      // only the title id.
      if (titleView == null) {
        break missingId;
      }

      id = R.id.headerActionView;
      ShapeTextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException once both
      // children have been found.
      return new HeaderBinding((LinearLayout) rootView, actionView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
