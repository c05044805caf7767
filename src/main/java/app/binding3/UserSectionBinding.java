/*
 * Wraps a LinearLayout root that has no bound child views, so bind only casts the given view and
 * stores it.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.MelnoVel.app.R;

public final class UserSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UserSectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSectionBinding bind(@NonNull View rootView) {
    return new UserSectionBinding((LinearLayout) rootView);
  }
}
