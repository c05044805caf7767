/*
 * Binds an input panel layout whose root is a ConstraintLayout to six controls: an EditText, three
 * ImageViews and two TextViews. Unlike the LinearLayout bindings nearby, getRoot returns the
 * ConstraintLayout type, so callers can use constraint-specific APIs without casting. Both inflate
 * overloads inflate the layout and then call bind. bind resolves each control by id and returns a
 * binding only after all six are found, otherwise it throws naming the first absent id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcDestructInputPanelBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout. getRoot returns this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editBtn;

  @NonNull
  public final ImageView inputPanelCancelBtn;

  @NonNull
  public final ImageView inputPanelImgBtn;

  @NonNull
  public final TextView inputPanelSendBtn;

  @NonNull
  public final ImageView inputPanelVoiceToggle;

  @NonNull
  public final TextView pressToSpeechBtn;

  /**
   * Only bind invokes this constructor, after verifying every argument is non-null.
   */
  private RcDestructInputPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editBtn, @NonNull ImageView inputPanelCancelBtn,
      @NonNull ImageView inputPanelImgBtn, @NonNull TextView inputPanelSendBtn,
      @NonNull ImageView inputPanelVoiceToggle, @NonNull TextView pressToSpeechBtn) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.inputPanelCancelBtn = inputPanelCancelBtn;
    this.inputPanelImgBtn = inputPanelImgBtn;
    this.inputPanelSendBtn = inputPanelSendBtn;
    this.inputPanelVoiceToggle = inputPanelVoiceToggle;
    this.pressToSpeechBtn = pressToSpeechBtn;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout; this is valid because bind has
   * already cast the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDestructInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, leaving the root without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDestructInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. With attachToParent true, addView attaches it,
    // and a null parent would throw NullPointerException.
    View root = inflater.inflate(R.layout.rc_destruct_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDestructInputPanelBinding bind(@NonNull View rootView) {
    int id;
    // Every null result breaks out of this block. id then still identifies the view that could not
    // be found, and the throw below uses it.
    missingId: {
      // The order of these checks decides which id is reported when several are missing. edit_btn
      // comes first, so it is named ahead of any other.
      id = R.id.edit_btn;
      EditText editBtn = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_cancel_btn;
      ImageView inputPanelCancelBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputPanelCancelBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_img_btn;
      ImageView inputPanelImgBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputPanelImgBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_send_btn;
      TextView inputPanelSendBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputPanelSendBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_voice_toggle;
      ImageView inputPanelVoiceToggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputPanelVoiceToggle == null) {
        break missingId;
      }

      id = R.id.press_to_speech_btn;
      TextView pressToSpeechBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pressToSpeechBtn == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException,
      // even when all six children were found.
      return new RcDestructInputPanelBinding((ConstraintLayout) rootView, editBtn,
          inputPanelCancelBtn, inputPanelImgBtn, inputPanelSendBtn, inputPanelVoiceToggle,
          pressToSpeechBtn);
    }
    // If press_to_speech_btn is the only absent control, the message ends in
    // id/press_to_speech_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
