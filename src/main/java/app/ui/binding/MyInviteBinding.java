/*
 * Gives typed access to two text views and an image view under a LinearLayout root. bind()
 * resolves them in field order, inviteCode first, and builds the binding only when all three
 * exist; otherwise it throws a NullPointerException naming the first one missing. There is no
 * inflate(), so callers pass an already inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class MyInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userHeader;

  private MyInviteBinding(@NonNull LinearLayout rootView, @NonNull TextView inviteCode,
      @NonNull TextView userName, @NonNull ImageView userHeader) {
    this.rootView = rootView;
    this.inviteCode = inviteCode;
    this.userName = userName;
    this.userHeader = userHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInviteBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the throw, leaving id at the missing view.
    missingId: {
      id = R.id.inviteCode;
      TextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userHeader;
      ImageView userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      // Reached only with all three found; the root must be a LinearLayout or the cast throws.
      return new MyInviteBinding((LinearLayout) rootView, inviteCode, userName, userHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
