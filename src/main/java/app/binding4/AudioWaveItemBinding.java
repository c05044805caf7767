/*
 * Binds an already inflated audio row to typed fields. bind finds the wave view, icon and text
 * under the root by ID and throws, naming the first one it cannot find. There is no inflate
 * method, so the caller supplies the view.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnovel.common.widget.audio.SmallAudioWaveView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioWaveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmallAudioWaveView waveView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView textView;

  private AudioWaveItemBinding(@NonNull LinearLayout rootView,
      @NonNull SmallAudioWaveView waveView, @NonNull ImageView iconView,
      @NonNull LinearLayout contentLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.waveView = waveView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioWaveItemBinding bind(@NonNull View rootView) {
    // Lookups run wave view, icon, then text, and id tracks the current one, so the exception
    // names the first view that is absent.
    int id;
    missingId: {
      id = R.id.audio_wave_view;
      // findChildViewById searches only below rootView and never matches the root itself, which is
      // why contentLayout comes from a cast rather than a lookup.
      SmallAudioWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.audio_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root view doubles as the content layout
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.audio_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // No ID is checked for contentLayout, and both casts throw ClassCastException if the root is
      // not a LinearLayout.
      return new AudioWaveItemBinding((LinearLayout) rootView, waveView, iconView, contentLayout,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
