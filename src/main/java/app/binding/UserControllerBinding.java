/*
 * Holds the ten child views of a LinearLayout-rooted layout: name and avatar views, ImageButtons
 * ibMic and ibClearLovely, the LinearLayout rows llKickOut, llShield and llMute, and their labels
 * and icons. The caller inflates the layout and passes the root to bind. bind looks every child up
 * in field order, stops at the first missing id, and otherwise returns a holder whose fields are
 * all non-null. Click handling and state for these views are outside this class; it only keeps
 * references.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class UserControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageButton ibMic;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final ImageButton ibClearLovely;

  @NonNull
  public final LinearLayout llKickOut;

  @NonNull
  public final LinearLayout llShield;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final ImageView ivMute;

  private UserControllerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull ImageView ivAvatar, @NonNull ImageButton ibMic, @NonNull TextView tvMic,
      @NonNull ImageButton ibClearLovely, @NonNull LinearLayout llKickOut,
      @NonNull LinearLayout llShield, @NonNull LinearLayout llMute, @NonNull TextView tvMute,
      @NonNull ImageView ivMute) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.ivAvatar = ivAvatar;
    this.ibMic = ibMic;
    this.tvMic = tvMic;
    this.ibClearLovely = ibClearLovely;
    this.llKickOut = llKickOut;
    this.llShield = llShield;
    this.llMute = llMute;
    this.tvMute = tvMute;
    this.ivMute = ivMute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserControllerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported. For example, if both tvMic and ivMute are
    // missing, the block is left at tvMic, the fourth lookup, and the message names tvMic.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ibMic;
      // The view with this id must be an ImageButton; an ImageView or any other class here makes
      // this assignment throw ClassCastException.
      ImageButton ibMic = ViewBindings.findChildViewById(rootView, id);
      if (ibMic == null) {
        break missingId;
      }

      id = R.id.tvMic;
      TextView tvMic = ViewBindings.findChildViewById(rootView, id);
      if (tvMic == null) {
        break missingId;
      }

      id = R.id.ibClearLovely;
      ImageButton ibClearLovely = ViewBindings.findChildViewById(rootView, id);
      if (ibClearLovely == null) {
        break missingId;
      }

      id = R.id.llKickOut;
      // llKickOut, llShield and llMute must be LinearLayouts in the layout, since each lookup
      // assigns straight to a LinearLayout variable.
      LinearLayout llKickOut = ViewBindings.findChildViewById(rootView, id);
      if (llKickOut == null) {
        break missingId;
      }

      id = R.id.llShield;
      LinearLayout llShield = ViewBindings.findChildViewById(rootView, id);
      if (llShield == null) {
        break missingId;
      }

      id = R.id.llMute;
      LinearLayout llMute = ViewBindings.findChildViewById(rootView, id);
      if (llMute == null) {
        break missingId;
      }

      id = R.id.tvMute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a LinearLayout for this cast
      // to pass.
      return new UserControllerBinding((LinearLayout) rootView, tvName, ivAvatar, ibMic, tvMic,
          ibClearLovely, llKickOut, llShield, llMute, tvMute, ivMute);
    }
    // The message uses the full resource name of the first missing id instead of its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
