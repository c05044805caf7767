/*
 * Binds an already inflated layout whose root is a LinearLayout to a holder for its one toggle
 * button. bind is the only way to build it, since the constructor is private and there is no
 * inflate helper here.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class PkSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton rejectToggleButton;

  private PkSettingBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton rejectToggleButton) {
    this.rootView = rootView;
    this.rejectToggleButton = rejectToggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared throw below, which reports
    // the resource name of the id tried last.
    missingId: {
      id = R.id.rejectToggleButton;
      ToggleButton rejectToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectToggleButton == null) {
        break missingId;
      }

      return new PkSettingBinding((LinearLayout) rootView, rejectToggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
