/*
 * Inflates or binds the user_package_item layout, a FrameLayout root holding a badge ImageView and
 * a UserPackageView. Both inflate overloads inflate without attaching, optionally add the root to
 * a parent, then call bind. bind checks the two children in order and breaks out to throw a
 * NullPointerException naming the first missing id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.melnovel.common.view.UserPackageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/** Binding of R.layout.user_package_item. */
public final class UserPackageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final UserPackageView packageView;

  private UserPackageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView badgeView, @NonNull UserPackageView packageView) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.packageView = packageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the item root itself; with a parent it still
    // takes layout params from that parent.
    View root = inflater.inflate(R.layout.user_package_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPackageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badgeView;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      // Unlike the nested form, this breaks out of the labeled block explicitly; id still holds
      // R.id.badgeView for the message.
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.packageView;
      UserPackageView packageView = ViewBindings.findChildViewById(rootView, id);
      if (packageView == null) {
        break missingId;
      }

      return new UserPackageItemBinding((FrameLayout) rootView, badgeView, packageView);
    }
    // Resolves the id left by whichever check broke out, e.g. R.id.packageView if only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
