/*
 * Binds the rc_voice_record_popup layout: a FrameLayout root with an audio state image, an audio
 * state text and a timer text. inflate creates the tree and passes its root to bind. bind resolves
 * the three children by id and either returns a binding with all of them or throws with the name
 * of the first id not found.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding with direct references to all views in its root layout with IDs.
 */
public final class RcVoiceRecordPopupBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView rcAudioStateImage;

  public final TextView rcAudioStateText;

  public final TextView rcAudioTimer;

  private RcVoiceRecordPopupBinding(FrameLayout rootView,
      ImageView rcAudioStateImage, TextView rcAudioStateText,
      TextView rcAudioTimer) {
    this.rootView = rootView;
    this.rcAudioStateImage = rcAudioStateImage;
    this.rcAudioStateText = rcAudioStateText;
    this.rcAudioTimer = rcAudioTimer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RcVoiceRecordPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RcVoiceRecordPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does so only when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_voice_record_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RcVoiceRecordPopupBinding bind(View rootView) {
    int id;
    // Lookups run image, state text, then timer, and each sets id first, so a break leaves id on
    // the missing view; for example, a layout lacking only rc_audio_timer reports rc_audio_timer
    // after the first two lookups succeed.
    missingId: {
      id = R.id.rc_audio_state_image;
      ImageView rcAudioStateImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rcAudioStateImage == null) {
        break missingId;
      }

      id = R.id.rc_audio_state_text;
      TextView rcAudioStateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcAudioStateText == null) {
        break missingId;
      }

      id = R.id.rc_audio_timer;
      TextView rcAudioTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcAudioTimer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout.
      return new RcVoiceRecordPopupBinding((FrameLayout) rootView, rcAudioStateImage,
          rcAudioStateText, rcAudioTimer);
    }
    // This line is reached only through a break; the id is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
