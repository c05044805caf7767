/*
 * Holds typed references to seven views of a layout whose root is a RelativeLayout: an image, a
 * plain view and five text views. bind() is the only way to get an instance. It finds each child
 * below the root and either returns a binding with all seven set or throws, so every public field
 * is non-null on any instance. There is no inflate(), so the caller inflates the layout itself and
 * passes its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class ExpandableHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View onlineIndicator;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView bindTimeText;

  @NonNull
  public final TextView rechargeText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView settleText;

  /**
   * Private: bind() calls it only after every lookup has succeeded.
   */
  private ExpandableHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarImage,
      @NonNull View onlineIndicator, @NonNull TextView nameText, @NonNull TextView bindTimeText,
      @NonNull TextView rechargeText, @NonNull TextView rewardText, @NonNull TextView settleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.onlineIndicator = onlineIndicator;
    this.nameText = nameText;
    this.bindTimeText = bindTimeText;
    this.rechargeText = rechargeText;
    this.rewardText = rewardText;
    this.settleText = settleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below with id still holding that view's id; the block
    // only ends normally through its return.
    missingId: {
      id = R.id.avatarImage;
      // Lookups go in field order, so with several views missing the message names the first, e.g.
      // avatarImage before nameText.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.onlineIndicator;
      View onlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineIndicator == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.bindTimeText;
      TextView bindTimeText = ViewBindings.findChildViewById(rootView, id);
      if (bindTimeText == null) {
        break missingId;
      }

      id = R.id.rechargeText;
      TextView rechargeText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeText == null) {
        break missingId;
      }

      id = R.id.rewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.settleText;
      TextView settleText = ViewBindings.findChildViewById(rootView, id);
      if (settleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ExpandableHeaderBinding((RelativeLayout) rootView, avatarImage, onlineIndicator,
          nameText, bindTimeText, rechargeText, rewardText, settleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
