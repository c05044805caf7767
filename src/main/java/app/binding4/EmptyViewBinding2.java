/*
 * Inflates or binds the empty_view2 layout, which has a LinearLayout root with an image found
 * under R.id.emptyImage. inflate creates the tree and delegates to bind. bind performs the lookup
 * and throws NullPointerException naming the id if the image is absent.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class EmptyViewBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView message;

  @NonNull
  public final ImageView emptyImage;

  private EmptyViewBinding2(@NonNull LinearLayout rootView, @NonNull ImageView message,
      @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.message = message;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding2 bind(@NonNull View rootView) {
    int id;
    // Only one lookup is made; the view it finds is passed for both the message and emptyImage
    // fields, so both refer to the same ImageView.
    missingId: {
      id = R.id.emptyImage;
      ImageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new EmptyViewBinding2((LinearLayout) rootView, message, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
