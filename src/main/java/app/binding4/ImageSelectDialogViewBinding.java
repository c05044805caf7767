/*
 * Binds a LinearLayout root to three TextViews found under R.id.firstOption, R.id.secondOption and
 * R.id.cancel. bind checks them in that order and throws NullPointerException naming the first one
 * missing. With all three found, it builds the binding through the private constructor, and
 * getRoot returns the root that was passed in.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class ImageSelectDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstOption;

  @NonNull
  public final TextView secondOption;

  @NonNull
  public final TextView cancel;

  private ImageSelectDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstOption, @NonNull TextView secondOption, @NonNull TextView cancel) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstOption;
      TextView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.secondOption;
      TextView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      return new ImageSelectDialogViewBinding((LinearLayout) rootView, firstOption, secondOption,
          cancel);
    }
    // If secondOption is missing, firstOption was found, cancel was never tried, and the message
    // ends in :id/secondOption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
