/*
 * Gives typed access to the player controls layout: a top bar, a list, play, mute and next
 * buttons, volume and progress seek bars, and a bottom bar. Callers either inflate through an
 * inflate overload or bind an existing root. Both paths end in bind, which checks the eight
 * required children and throws if any is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final AppCompatSeekBar volumeSeekBar;

  @NonNull
  public final ImageView muteButton;

  @NonNull
  public final AppCompatSeekBar progressSeekBar;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private PlayerControlsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout topBar,
      @NonNull RecyclerView list, @NonNull ImageView playButton,
      @NonNull AppCompatSeekBar volumeSeekBar, @NonNull ImageView muteButton,
      @NonNull AppCompatSeekBar progressSeekBar, @NonNull ImageView nextButton,
      @NonNull LinearLayout bottomBar) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.list = list;
    this.playButton = playButton;
    this.volumeSeekBar = volumeSeekBar;
    this.muteButton = muteButton;
    this.progressSeekBar = progressSeekBar;
    this.nextButton = nextButton;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that neither supplies a parent nor attaches.
   */
  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so layout parameters can be generated. Attaching is done
   * separately with addView, so a true attachToParent with a null parent fails.
   */
  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children from top_bar to bottom_bar in order and stops at the first missing one. The
   * exception therefore reports only the earliest missing id, even if several are absent.
   */
  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.volume_seek_bar;
      AppCompatSeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.mute_button;
      ImageView muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.progress_seek_bar;
      AppCompatSeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      return new PlayerControlsBinding((LinearLayout) rootView, topBar, list, playButton,
          volumeSeekBar, muteButton, progressSeekBar, nextButton, bottomBar);
    }
    // Reached only through a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
