/*
 * Gives typed access to the views of a layout whose root is a LinearLayout holding a
 * RoomBackVideoView, three TextViews and two ImageViews. This class offers only bind, so the
 * caller inflates the layout and passes the root in. bind resolves the six children by id in order
 * and throws on the first that is absent. getRoot returns the same root object that was passed to
 * bind.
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

import com.melnovel.common.widget.RoomBackVideoView;

public final class RoomVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoomBackVideoView backVideo;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final TextView videoChange;

  @NonNull
  public final ImageView voiceAdd;

  @NonNull
  public final ImageView voiceChange;

  @NonNull
  public final TextView voiceText;

  private RoomVideoBinding(@NonNull LinearLayout rootView, @NonNull RoomBackVideoView backVideo,
      @NonNull TextView homeTitle, @NonNull TextView videoChange, @NonNull ImageView voiceAdd,
      @NonNull ImageView voiceChange, @NonNull TextView voiceText) {
    this.rootView = rootView;
    this.backVideo = backVideo;
    this.homeTitle = homeTitle;
    this.videoChange = videoChange;
    this.voiceAdd = voiceAdd;
    this.voiceChange = voiceChange;
    this.voiceText = voiceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_video;
      // The generic lookup casts to the RoomBackVideoView type, so a back_video view of another
      // class fails with ClassCastException rather than the missing-view message.
      RoomBackVideoView backVideo = ViewBindings.findChildViewById(rootView, id);
      if (backVideo == null) {
        break missingId;
      }

      id = R.id.home_title;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.video_change;
      TextView videoChange = ViewBindings.findChildViewById(rootView, id);
      if (videoChange == null) {
        break missingId;
      }

      id = R.id.voice_add;
      ImageView voiceAdd = ViewBindings.findChildViewById(rootView, id);
      if (voiceAdd == null) {
        break missingId;
      }

      id = R.id.voice_change;
      ImageView voiceChange = ViewBindings.findChildViewById(rootView, id);
      if (voiceChange == null) {
        break missingId;
      }

      id = R.id.voice_text;
      TextView voiceText = ViewBindings.findChildViewById(rootView, id);
      if (voiceText == null) {
        break missingId;
      }

      // The root cast assumes bind was given a LinearLayout. Any LinearLayout that contains all
      // six ids passes, not only this layout's root.
      return new RoomVideoBinding((LinearLayout) rootView, backVideo, homeTitle, videoChange,
          voiceAdd, voiceChange, voiceText);
    }
    // id names the first failed lookup. For example, it is R.id.voice_add when back_video,
    // home_title and video_change were found but voice_add was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
