/*
 * Binds a ShapeConstraintLayout root to nine child views showing a user's avatar, online status, a
 * status icon and text, an effect icon, an SVGA animation, a circular indicator and a duration
 * text. ThreePanelBinding calls bind with the view found under headerPanel, so that view must be
 * this root type. bind checks the nine ids in a fixed order and throws at the first missing one.
 * It never returns a partial binding.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovel.common.utils.CircleImageView;
import com.melnovel.common.utils.OverlayViewLayout;
import com.hjq.shape.view.ShapeTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class UserAvatarBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept as ShapeConstraintLayout so getRoot returns that type and callers need no cast.
   */
  @androidx.annotation.NonNull
  private final com.hjq.shape.layout.ShapeConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView avatarView;

  @androidx.annotation.NonNull
  public final ShapeTextView onlineStatusText;

  /**
   * An OverlayViewLayout looked up separately from onlineStatusText; each needs its own id to be
   * present.
   */
  @androidx.annotation.NonNull
  public final OverlayViewLayout onlineStatusLayout;

  @androidx.annotation.NonNull
  public final ImageView statusView;

  @androidx.annotation.NonNull
  public final TextView statusText;

  @androidx.annotation.NonNull
  public final ImageView effectIcon;

  /**
   * The view under avatarEffectView must be an SVGAImageView, or the lookup's assignment throws
   * ClassCastException.
   */
  @androidx.annotation.NonNull
  public final SVGAImageView avatarEffectView;

  /**
   * Needs a CircleImageView under indicatorView; a plain ImageView there fails its assignment with
   * a ClassCastException.
   */
  @androidx.annotation.NonNull
  public final CircleImageView indicatorView;

  @androidx.annotation.NonNull
  public final TextView durationText;

  private UserAvatarBinding(@androidx.annotation.NonNull com.hjq.shape.layout.ShapeConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView avatarView,
      @androidx.annotation.NonNull ShapeTextView onlineStatusText,
      @androidx.annotation.NonNull OverlayViewLayout onlineStatusLayout,
      @androidx.annotation.NonNull ImageView statusView, @androidx.annotation.NonNull TextView statusText,
      @androidx.annotation.NonNull ImageView effectIcon,
      @androidx.annotation.NonNull SVGAImageView avatarEffectView,
      @androidx.annotation.NonNull CircleImageView indicatorView,
      @androidx.annotation.NonNull TextView durationText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.onlineStatusText = onlineStatusText;
    this.onlineStatusLayout = onlineStatusLayout;
    this.statusView = statusView;
    this.statusText = statusText;
    this.effectIcon = effectIcon;
    this.avatarEffectView = avatarEffectView;
    this.indicatorView = indicatorView;
    this.durationText = durationText;
  }

  @Override
  @androidx.annotation.NonNull
  public com.hjq.shape.layout.ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UserAvatarBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id of the current lookup; for example, if statusView is absent, the message names
    // statusView even when later ids are also missing.
    int id;
    missingId: {
      // avatarView is checked first, so its absence is reported before any other missing view.
      id = R.id.avatarView;
      ImageView avatarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.onlineStatusText;
      ShapeTextView onlineStatusText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusText == null) {
        break missingId;
      }

      id = R.id.onlineStatusLayout;
      OverlayViewLayout onlineStatusLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      ImageView statusView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.effectIcon;
      ImageView effectIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (effectIcon == null) {
        break missingId;
      }

      id = R.id.avatarEffectView;
      SVGAImageView avatarEffectView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarEffectView == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      CircleImageView indicatorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The ninth and last lookup; passing it means every field is non-null.
      id = R.id.durationText;
      TextView durationText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // When reached through ThreePanelBinding, this cast applies to the headerPanel view, not to
      // that binding's root.
      return new UserAvatarBinding((com.hjq.shape.layout.ShapeConstraintLayout) rootView, avatarView, onlineStatusText, onlineStatusLayout, statusView, statusText, effectIcon, avatarEffectView, indicatorView, durationText);
    }
    // Reached only by a break, after at most nine lookups; getResourceName converts the saved id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
