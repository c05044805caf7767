/*
 * Holds the views of one compere seat in the anchor room: avatar, mic status, voice animation, two
 * SVGA animation views, a love value label and a coloured user name. AnchorRoomBinding calls bind
 * with the root of the included compere layout, so every lookup is scoped to that subtree. All
 * nine child views are required, so bind either returns a full holder or throws naming the first
 * id it could not find.
 */
package app.binding;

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

public final class AnchorRoomCompereBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child layout found by id, distinct from rootView, which is the root passed to bind.
   */
  @NonNull
  public final RelativeLayout anchorRoomCompereLayout;

  @NonNull
  public final LinearLayout anchorRoomCompereInfoBg;

  @NonNull
  public final ImageView anchorRoomCompereIvAvatar;

  @NonNull
  public final ImageView anchorRoomCompereIvMicStatus;

  @NonNull
  public final ImageView anchorRoomCompereIvVoiceAnim;

  @NonNull
  public final SVGAImageView anchorRoomCompereSvgaImageView;

  @NonNull
  public final TextView anchorRoomCompereTvLoveValue;

  @NonNull
  public final ColorTextView anchorRoomCompereTvUserName;

  /**
   * Shares its id name with a view in the guest seat binding. The lookups do not clash, because
   * each bind searches only below the root it is given.
   */
  @NonNull
  public final SVGAImageView ivSvgMagic;

  /**
   * Private, so instances come only from bind once every view is found.
   */
  private AnchorRoomCompereBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout anchorRoomCompereLayout,
      @NonNull LinearLayout anchorRoomCompereInfoBg, @NonNull ImageView anchorRoomCompereIvAvatar,
      @NonNull ImageView anchorRoomCompereIvMicStatus,
      @NonNull ImageView anchorRoomCompereIvVoiceAnim,
      @NonNull SVGAImageView anchorRoomCompereSvgaImageView,
      @NonNull TextView anchorRoomCompereTvLoveValue,
      @NonNull ColorTextView anchorRoomCompereTvUserName, @NonNull SVGAImageView ivSvgMagic) {
    this.rootView = rootView;
    this.anchorRoomCompereLayout = anchorRoomCompereLayout;
    this.anchorRoomCompereInfoBg = anchorRoomCompereInfoBg;
    this.anchorRoomCompereIvAvatar = anchorRoomCompereIvAvatar;
    this.anchorRoomCompereIvMicStatus = anchorRoomCompereIvMicStatus;
    this.anchorRoomCompereIvVoiceAnim = anchorRoomCompereIvVoiceAnim;
    this.anchorRoomCompereSvgaImageView = anchorRoomCompereSvgaImageView;
    this.anchorRoomCompereTvLoveValue = anchorRoomCompereTvLoveValue;
    this.anchorRoomCompereTvUserName = anchorRoomCompereTvUserName;
    this.ivSvgMagic = ivSvgMagic;
  }

  /**
   * Returns the root given to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorRoomCompereBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a null result breaks to the throw with id set to the missing
    // view. For example, a missing love value label leaves id at R.id.anchorRoomCompereTvLoveValue
    // even though the six earlier lookups succeeded.
    missingId: {
      id = R.id.anchorRoomCompereLayout;
      RelativeLayout anchorRoomCompereLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomCompereLayout == null) {
        break missingId;
      }

      id = R.id.anchorRoomCompereInfoBg;
      LinearLayout anchorRoomCompereInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomCompereInfoBg == null) {
        break missingId;
      }

      id = R.id.anchorRoomCompereIvAvatar;
      ImageView anchorRoomCompereIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomCompereIvAvatar == null) {
        break missingId;
      }

      id = R.id.anchorRoomCompereIvMicStatus;
      ImageView anchorRoomCompereIvMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomCompereIvMicStatus == null) {
        break missingId;
      }

      id = R.id.anchorRoomCompereIvVoiceAnim;
      ImageView anchorRoomCompereIvVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomCompereIvVoiceAnim == null) {
        break missingId;
      }

      id = R.id.anchorRoomCompereSvgaImageView;
      SVGAImageView anchorRoomCompereSvgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomCompereSvgaImageView == null) {
        break missingId;
      }

      id = R.id.anchorRoomCompereTvLoveValue;
      TextView anchorRoomCompereTvLoveValue = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomCompereTvLoveValue == null) {
        break missingId;
      }

      id = R.id.anchorRoomCompereTvUserName;
      ColorTextView anchorRoomCompereTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomCompereTvUserName == null) {
        break missingId;
      }

      id = R.id.ivSvgMagic;
      SVGAImageView ivSvgMagic = ViewBindings.findChildViewById(rootView, id);
      if (ivSvgMagic == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the included layout must use that type at its top
      // level.
      return new AnchorRoomCompereBinding((RelativeLayout) rootView, anchorRoomCompereLayout,
          anchorRoomCompereInfoBg, anchorRoomCompereIvAvatar, anchorRoomCompereIvMicStatus,
          anchorRoomCompereIvVoiceAnim, anchorRoomCompereSvgaImageView,
          anchorRoomCompereTvLoveValue, anchorRoomCompereTvUserName, ivSvgMagic);
    }
    // Builds the readable resource name for the missing id before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
