/*
 * Wraps a LinearLayout root with no required children, so bind does no lookups and never reports a
 * missing id; it only casts the given view and throws ClassCastException if it is not a
 * LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.MelnoVel.app.R;

public final class IncludedControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludedControlsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedControlsBinding bind(@NonNull View rootView) {
    return new IncludedControlsBinding((LinearLayout) rootView);
  }
}
