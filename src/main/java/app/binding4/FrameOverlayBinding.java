/*
 * Binds a FrameLayout root to the single RelativeLayout below it. bind performs one id lookup and
 * either returns the binding or throws.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.MelnoVel.app.R;

public final class FrameOverlayBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout innerLayout;

  private FrameOverlayBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull RelativeLayout innerLayout) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FrameOverlayBinding bind(@androidx.annotation.NonNull View rootView) {
    // With a single lookup, the only id the exception can ever name is innerLayout.
    int id;
    missingId: {
      id = R.id.innerLayout;
      RelativeLayout innerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FrameOverlayBinding((FrameLayout) rootView, innerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
