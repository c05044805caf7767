/*
 * Wraps an already inflated RelativeLayout that holds one TextView, offering only bind, which
 * fails with a NullPointerException naming R.id.label_text if that view is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  private RelativeTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeTextBinding bind(@NonNull View rootView) {
    // With one view to find, a single null check replaces the labeled-block pattern used in the
    // other bindings.
    int id = R.id.label_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The field is titleText although the id is label_text; the root must be a RelativeLayout or
    // the cast throws ClassCastException.
    return new RelativeTextBinding((RelativeLayout) rootView, titleText);
  }
}
