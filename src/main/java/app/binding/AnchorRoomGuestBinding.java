/*
 * Holds the views of one guest seat in the anchor room; AnchorRoomBinding binds it from the root
 * of the included guest layout. Compared with the compere seat, it adds a mic time label and a
 * ring image, and its outer child layout is named rlRoot. All ten child views are required: bind
 * looks them up in field order and throws naming the first absent id, so it never creates a partly
 * filled holder.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.ColorTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class AnchorRoomGuestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name, rlRoot is a child found by id below rootView, not the root itself; getRoot
   * returns rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ImageView anchorRoomGuestIvAvatar;

  @NonNull
  public final ImageView anchorRoomGuestIvMicStatus;

  @NonNull
  public final ImageView anchorRoomGuestIvVoiceAnim;

  @NonNull
  public final SVGAImageView anchorRoomGuestSvgaImageView;

  @NonNull
  public final TextView anchorRoomGuestTvLoveValue;

  @NonNull
  public final TextView anchorRoomGuestTvMicTime;

  @NonNull
  public final ColorTextView anchorRoomGuestTvUserName;

  @NonNull
  public final ImageView anchorRoomGuestRingOf;

  /**
   * Same id name as in the compere binding. Lookups are scoped to this seat's root, so each
   * binding gets its own view.
   */
  @NonNull
  public final SVGAImageView ivSvgMagic;

  /**
   * Private constructor, so bind is the only path that creates a holder.
   */
  private AnchorRoomGuestBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull ImageView anchorRoomGuestIvAvatar, @NonNull ImageView anchorRoomGuestIvMicStatus,
      @NonNull ImageView anchorRoomGuestIvVoiceAnim,
      @NonNull SVGAImageView anchorRoomGuestSvgaImageView,
      @NonNull TextView anchorRoomGuestTvLoveValue, @NonNull TextView anchorRoomGuestTvMicTime,
      @NonNull ColorTextView anchorRoomGuestTvUserName, @NonNull ImageView anchorRoomGuestRingOf,
      @NonNull SVGAImageView ivSvgMagic) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.anchorRoomGuestIvAvatar = anchorRoomGuestIvAvatar;
    this.anchorRoomGuestIvMicStatus = anchorRoomGuestIvMicStatus;
    this.anchorRoomGuestIvVoiceAnim = anchorRoomGuestIvVoiceAnim;
    this.anchorRoomGuestSvgaImageView = anchorRoomGuestSvgaImageView;
    this.anchorRoomGuestTvLoveValue = anchorRoomGuestTvLoveValue;
    this.anchorRoomGuestTvMicTime = anchorRoomGuestTvMicTime;
    this.anchorRoomGuestTvUserName = anchorRoomGuestTvUserName;
    this.anchorRoomGuestRingOf = anchorRoomGuestRingOf;
    this.ivSvgMagic = ivSvgMagic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorRoomGuestBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control breaks past the return with id still set. For example, if the
    // first nine views are present but ivSvgMagic is not, the message names ivSvgMagic.
    missingId: {
      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.anchorRoomGuestIvAvatar;
      ImageView anchorRoomGuestIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomGuestIvAvatar == null) {
        break missingId;
      }

      id = R.id.anchorRoomGuestIvMicStatus;
      ImageView anchorRoomGuestIvMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomGuestIvMicStatus == null) {
        break missingId;
      }

      id = R.id.anchorRoomGuestIvVoiceAnim;
      ImageView anchorRoomGuestIvVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomGuestIvVoiceAnim == null) {
        break missingId;
      }

      id = R.id.anchorRoomGuestSvgaImageView;
      SVGAImageView anchorRoomGuestSvgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomGuestSvgaImageView == null) {
        break missingId;
      }

      id = R.id.anchorRoomGuestTvLoveValue;
      TextView anchorRoomGuestTvLoveValue = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomGuestTvLoveValue == null) {
        break missingId;
      }

      // The mic time label exists only in the guest seat; the compere binding has no counterpart.
      id = R.id.anchorRoomGuestTvMicTime;
      TextView anchorRoomGuestTvMicTime = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomGuestTvMicTime == null) {
        break missingId;
      }

      id = R.id.anchorRoomGuestTvUserName;
      ColorTextView anchorRoomGuestTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomGuestTvUserName == null) {
        break missingId;
      }

      id = R.id.anchorRoomGuestRingOf;
      ImageView anchorRoomGuestRingOf = ViewBindings.findChildViewById(rootView, id);
      if (anchorRoomGuestRingOf == null) {
        break missingId;
      }

      id = R.id.ivSvgMagic;
      SVGAImageView ivSvgMagic = ViewBindings.findChildViewById(rootView, id);
      if (ivSvgMagic == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout requires the included guest layout to use that type as
      // its top view.
      return new AnchorRoomGuestBinding((RelativeLayout) rootView, rlRoot, anchorRoomGuestIvAvatar,
          anchorRoomGuestIvMicStatus, anchorRoomGuestIvVoiceAnim, anchorRoomGuestSvgaImageView,
          anchorRoomGuestTvLoveValue, anchorRoomGuestTvMicTime, anchorRoomGuestTvUserName,
          anchorRoomGuestRingOf, ivSvgMagic);
    }
    // The id is converted to a resource name only on failure, so the success path does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
