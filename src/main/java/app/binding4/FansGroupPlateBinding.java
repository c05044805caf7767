/*
 * Binds a RelativeLayout root to an ImageView and a TextView, found under R.id.ivGroupIcon and
 * R.id.tvGroupName. bind looks up the icon first and the name second, throwing
 * NullPointerException for the first one missing. The private constructor is reached only once
 * both are present.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class FansGroupPlateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGroupIcon;

  @NonNull
  public final TextView tvGroupName;

  private FansGroupPlateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGroupIcon,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivGroupIcon = ivGroupIcon;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansGroupPlateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGroupIcon;
      ImageView ivGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new FansGroupPlateBinding((RelativeLayout) rootView, ivGroupIcon, tvGroupName);
    }
    // A missing tvGroupName gives a message ending in :id/tvGroupName, since id was set just
    // before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
