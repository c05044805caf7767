/*
 * Wraps a LinearLayout root and its single delete text view, giving callers a typed handle. The
 * constructor is private, so bind is the only way to build one.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class DriftBottleMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteView;

  private DriftBottleMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteView) {
    this.rootView = rootView;
    this.deleteView = deleteView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriftBottleMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteView;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      return new DriftBottleMoreBinding((LinearLayout) rootView, deleteView);
    }
    // Reached only when the lookup broke out of the block. getResourceName turns the numeric id
    // into its package:type/name form, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
