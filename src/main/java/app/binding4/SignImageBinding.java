/*
 * Inflates the sign image layout, or wraps an existing tree, and exposes an ImageView and a
 * SignView found under a FrameLayout root. Both inflate overloads create the tree without
 * attaching it, add it to the parent only when asked, and then call bind. bind looks up
 * R.id.secondImage and then R.id.signView, and throws, naming the first id that is absent.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.melnovel.common.view.SignView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/** Binding of R.layout.sign_image. */
public final class SignImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final SignView signView;

  private SignImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView secondImage, @NonNull SignView signView) {
    this.rootView = rootView;
    this.secondImage = secondImage;
    this.signView = signView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sign_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignImageBinding bind(@NonNull View rootView) {
    int id;
    // If R.id.secondImage is missing, the error names it and the SignView is never looked up.
    missingId: {
      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.signView;
      SignView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      // Requires a FrameLayout root, otherwise ClassCastException after both lookups succeed.
      return new SignImageBinding((FrameLayout) rootView, secondImage, signView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
