/*
 * Binds the input panel layout: a ConstraintLayout root holding an edit text, emoji, gift, add and
 * voice-toggle image buttons, a send button, an add-or-send container and a press-to-speak text.
 * inflate parses the layout and hands the root to bind. bind resolves each child by id in field
 * order and throws on the first missing one, naming it; callers then reach the views through the
 * public final fields.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;

import io.rong.imkit.R;
import io.rong.imkit.widget.RongEditText;

public final class RcExtensionInputPanelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Text entry field; bind fails if the layout has no view with the edit_btn id.
   */
  public final RongEditText editBtn;

  /**
   * Same object as the root, not a separate child; bind gets it by casting rootView.
   */
  public final ConstraintLayout inputLayout;

  public final ImageView inputPanelAddBtn;

  public final ConstraintLayout inputPanelAddOrSend;

  public final ImageView inputPanelEmojiBtn;

  public final ImageView inputPanelGiftBtn;

  public final ShapeButton inputPanelSendBtn;

  public final ImageView inputPanelVoiceToggle;

  public final TextView pressToSpeechBtn;

  private RcExtensionInputPanelBinding(ConstraintLayout rootView,
      RongEditText editBtn, ConstraintLayout inputLayout,
      ImageView inputPanelAddBtn, ConstraintLayout inputPanelAddOrSend,
      ImageView inputPanelEmojiBtn, ImageView inputPanelGiftBtn,
      ShapeButton inputPanelSendBtn, ImageView inputPanelVoiceToggle,
      TextView pressToSpeechBtn) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.inputLayout = inputLayout;
    this.inputPanelAddBtn = inputPanelAddBtn;
    this.inputPanelAddOrSend = inputPanelAddOrSend;
    this.inputPanelEmojiBtn = inputPanelEmojiBtn;
    this.inputPanelGiftBtn = inputPanelGiftBtn;
    this.inputPanelSendBtn = inputPanelSendBtn;
    this.inputPanelVoiceToggle = inputPanelVoiceToggle;
    this.pressToSpeechBtn = pressToSpeechBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching.
   */
  public static RcExtensionInputPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RcExtensionInputPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next lines, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.rc_extension_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RcExtensionInputPanelBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edit_btn;
      // findChildViewById is generic, so a view under this id that is not the expected class fails
      // at this assignment with ClassCastException instead of returning null.
      RongEditText editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      // No lookup for this field, so id still holds edit_btn; a root of the wrong type throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout inputLayout = (ConstraintLayout) rootView;

      id = R.id.input_panel_add_btn;
      ImageView inputPanelAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelAddBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_add_or_send;
      ConstraintLayout inputPanelAddOrSend = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelAddOrSend == null) {
        break missingId;
      }

      id = R.id.input_panel_emoji_btn;
      ImageView inputPanelEmojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelEmojiBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_gift_btn;
      ImageView inputPanelGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelGiftBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_send_btn;
      ShapeButton inputPanelSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelSendBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_voice_toggle;
      ImageView inputPanelVoiceToggle = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelVoiceToggle == null) {
        break missingId;
      }

      id = R.id.press_to_speech_btn;
      TextView pressToSpeechBtn = ViewBindings.findChildViewById(rootView, id);
      if (pressToSpeechBtn == null) {
        break missingId;
      }

      return new RcExtensionInputPanelBinding((ConstraintLayout) rootView, editBtn, inputLayout,
          inputPanelAddBtn, inputPanelAddOrSend, inputPanelEmojiBtn, inputPanelGiftBtn,
          inputPanelSendBtn, inputPanelVoiceToggle, pressToSpeechBtn);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing send button
    // is reported by the input_panel_send_btn name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
