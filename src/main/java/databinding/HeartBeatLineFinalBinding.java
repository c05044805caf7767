/*
 * Binds a RelativeLayout root holding an SVGA animation view, a content layout and two matching
 * left and right blocks. Each block has a LinearLayout, an avatar ImageView, a ColorTextView name
 * and a gender ImageView; two further text views complete the layout. bind resolves all twelve
 * children by id, left block before right, and returns a binding only if every one exists. The
 * first miss ends the search with a NullPointerException naming that id. The fields are final and
 * public, so callers reach each view directly without further lookups.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.ColorTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class HeartBeatLineFinalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind only types the lookup for this view. An element with this id that is not an SVGAImageView
   * fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ColorTextView tvUserNameLeft;

  @NonNull
  public final ImageView ivGenderLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ColorTextView tvUserNameRight;

  @NonNull
  public final ImageView ivGenderRight;

  @NonNull
  public final TextView tvCongrats;

  @NonNull
  public final TextView tvRelation;

  private HeartBeatLineFinalBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView svgaImageView, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutLeft, @NonNull ImageView ivAvatarLeft,
      @NonNull ColorTextView tvUserNameLeft, @NonNull ImageView ivGenderLeft,
      @NonNull LinearLayout layoutRight, @NonNull ImageView ivAvatarRight,
      @NonNull ColorTextView tvUserNameRight, @NonNull ImageView ivGenderRight,
      @NonNull TextView tvCongrats, @NonNull TextView tvRelation) {
    this.rootView = rootView;
    this.svgaImageView = svgaImageView;
    this.layoutContent = layoutContent;
    this.layoutLeft = layoutLeft;
    this.ivAvatarLeft = ivAvatarLeft;
    this.tvUserNameLeft = tvUserNameLeft;
    this.ivGenderLeft = ivGenderLeft;
    this.layoutRight = layoutRight;
    this.ivAvatarRight = ivAvatarRight;
    this.tvUserNameRight = tvUserNameRight;
    this.ivGenderRight = ivGenderRight;
    this.tvCongrats = tvCongrats;
    this.tvRelation = tvRelation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartBeatLineFinalBinding bind(@NonNull View rootView) {
    // Tracks the id being searched across twelve sequential checks. This lets the single error
    // path below name exactly one missing view, such as tvUserNameRight when only that one is
    // absent.
    int id;
    missingId: {
      id = R.id.svgaImageView;
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.ivAvatarLeft;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.tvUserNameLeft;
      // Both name views are looked up as ColorTextView. A plain TextView carrying this id would
      // fail the typed assignment with ClassCastException.
      ColorTextView tvUserNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameLeft == null) {
        break missingId;
      }

      id = R.id.ivGenderLeft;
      ImageView ivGenderLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderLeft == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.ivAvatarRight;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.tvUserNameRight;
      ColorTextView tvUserNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameRight == null) {
        break missingId;
      }

      id = R.id.ivGenderRight;
      ImageView ivGenderRight = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderRight == null) {
        break missingId;
      }

      id = R.id.tvCongrats;
      TextView tvCongrats = ViewBindings.findChildViewById(rootView, id);
      if (tvCongrats == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      // The arguments follow the lookup order exactly. Several parameters share a type, so
      // swapping two ImageView or TextView arguments would still compile but would bind the wrong
      // views.
      return new HeartBeatLineFinalBinding((RelativeLayout) rootView, svgaImageView, layoutContent,
          layoutLeft, ivAvatarLeft, tvUserNameLeft, ivGenderLeft, layoutRight, ivAvatarRight,
          tvUserNameRight, ivGenderRight, tvCongrats, tvRelation);
    }
    // All twelve lookups share this error path. getResourceName resolves the stored id against the
    // root's resources to give a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
