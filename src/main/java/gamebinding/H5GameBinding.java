/*
 * Binds the game loading layout: a nested RelativeLayout with id main, a background image, and a
 * progress text. The caller passes an inflated root to bind, which finds the three views in order
 * and throws on the first absent one. getRoot returns the outer RelativeLayout.
 */
package gamebinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class H5GameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child distinct from the root: lookups search only below rootView, so the root's own id
   * cannot satisfy this lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvProgress;

  private H5GameBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull ImageView ivBg, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.main = main;
    this.ivBg = ivBg;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5GameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Built only once main, ivBg and tvProgress are all found; the root itself must be a
      // RelativeLayout.
      return new H5GameBinding((RelativeLayout) rootView, main, ivBg, tvProgress);
    }
    // For example, a layout without tvProgress fails here with its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
