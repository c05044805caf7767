/*
 * Binds a RelativeLayout root holding an audio wave view, an image and a text view. There is no
 * inflate method here, so callers must already have the view tree and call bind on it. The root is
 * exposed both through getRoot and as recordCloseLayout, so the two refer to the same object.
 * Three lookups must succeed before a binding is built.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovel.common.widget.TalkAudioWaveView;

import com.MelnoVel.app.R;

public final class AudioWaveBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TalkAudioWaveView audioWaveView;

  @androidx.annotation.NonNull
  public final ImageView imageView;

  /**
   * Always the same instance that getRoot returns, never a separate child.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout recordCloseLayout;

  @androidx.annotation.NonNull
  public final TextView recordTv;

  private AudioWaveBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TalkAudioWaveView audioWaveView,
      @androidx.annotation.NonNull ImageView imageView,
      @androidx.annotation.NonNull RelativeLayout recordCloseLayout,
      @androidx.annotation.NonNull TextView recordTv) {
    this.rootView = rootView;
    this.audioWaveView = audioWaveView;
    this.imageView = imageView;
    this.recordCloseLayout = recordCloseLayout;
    this.recordTv = recordTv;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AudioWaveBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id of the lookup in progress; the cast of the root between the second and third
    // lookups does not change it.
    int id;
    missingId: {
      id = R.id.audioWaveView;
      TalkAudioWaveView audioWaveView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (audioWaveView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root view itself is also exposed as this layout.
      RelativeLayout recordCloseLayout = (RelativeLayout) rootView;

      // findChildViewById searches only below rootView and never tests rootView itself, so the
      // root could not be found by an id lookup and is taken by cast instead.
      id = R.id.recordTv;
      TextView recordTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recordTv == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root field and once for recordCloseLayout, and both
      // casts need a RelativeLayout.
      return new AudioWaveBinding((RelativeLayout) rootView, audioWaveView, imageView, recordCloseLayout, recordTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
