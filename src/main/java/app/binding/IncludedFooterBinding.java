package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.MelnoVel.app.R;

/**
 * Holds only its LinearLayout root: bind performs no child lookups, so it cannot fail on a missing
 * id, but a root of any other type fails the cast with ClassCastException.
 */
public final class IncludedFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludedFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedFooterBinding bind(@NonNull View rootView) {
    return new IncludedFooterBinding((LinearLayout) rootView);
  }
}
