/*
 * Holds the two required TextViews of an already inflated layout whose root is a LinearLayout.
 * bind finds them by id, recordText first, and throws with the name of the first one it cannot
 * find.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class EggMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final TextView introText;

  private EggMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView recordText,
      @NonNull TextView introText) {
    this.rootView = rootView;
    this.recordText = recordText;
    this.introText = introText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EggMoreBinding bind(@NonNull View rootView) {
    int id;
    // If recordText is missing, introText is never searched and the message names recordText only.
    missingId: {
      id = R.id.recordText;
      TextView recordText = ViewBindings.findChildViewById(rootView, id);
      if (recordText == null) {
        break missingId;
      }

      id = R.id.introText;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a LinearLayout.
      return new EggMoreBinding((LinearLayout) rootView, recordText, introText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
