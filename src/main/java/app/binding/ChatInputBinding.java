/*
 * Binds an already inflated chat layout whose root is a RelativeLayout, giving callers typed
 * fields for its icons, input row, input field and text views so they need no repeated lookups.
 * The static bind method finds each child by ID in a fixed order and stops at the first one that
 * is absent. In that case it throws with that view's resource name. Only when every lookup
 * succeeds does it call the private constructor. The root is stored twice: privately for getRoot
 * and publicly as toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class ChatInputBinding implements ViewBinding {
  /**
   * Holds the same object as toolbar. It is private so the ViewBinding contract reaches it only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView attachIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView emojiIcon;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final LinearLayout inputRow;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tipText;

  /**
   * Not found by ID: bind casts the root view itself into this field, so toolbar and getRoot
   * return one object.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so instances come only from bind, which null-checks every looked-up view first. The
   * parameter order differs from the field order (toolbar comes before countText), so calls must
   * match by position.
   */
  private ChatInputBinding(@NonNull RelativeLayout rootView, @NonNull ImageView attachIcon,
      @NonNull ImageView backIcon, @NonNull ImageView emojiIcon, @NonNull ImageView giftIcon,
      @NonNull ImageView imageIcon, @NonNull EditText inputField, @NonNull LinearLayout inputRow,
      @NonNull ImageView moreIcon, @NonNull ImageView sendIcon, @NonNull TextView titleText,
      @NonNull ImageView voiceIcon, @NonNull RelativeLayout toolbar, @NonNull TextView countText,
      @NonNull TextView statusText, @NonNull TextView labelText, @NonNull TextView hintText,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.attachIcon = attachIcon;
    this.backIcon = backIcon;
    this.emojiIcon = emojiIcon;
    this.giftIcon = giftIcon;
    this.imageIcon = imageIcon;
    this.inputField = inputField;
    this.inputRow = inputRow;
    this.moreIcon = moreIcon;
    this.sendIcon = sendIcon;
    this.titleText = titleText;
    this.voiceIcon = voiceIcon;
    this.countText = countText;
    this.statusText = statusText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.tipText = tipText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Does no inflating: rootView must be the inflated root of the matching layout. Each step
   * assigns id before searching, so when a search returns null, id still names the view that is
   * missing.
   */
  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    int id;
    // This labelled block is the success path and always ends in a return. Reaching the code after
    // it therefore means some lookup broke out.
    missingId: {
      id = R.id.chatBack;
      // findChildViewById returns null when no view below rootView carries the ID, and that null
      // is what each check here tests.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.chatEmoji;
      ImageView emojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojiIcon == null) {
        break missingId;
      }

      id = R.id.chatImage;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.chatVoice;
      ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.chatGift;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.chatMore;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.chatInputRow;
      // findChildViewById is generic, so the type check happens at this assignment. If a view of
      // another class carries this ID, a ClassCastException is thrown here instead of the
      // missing-view exception.
      LinearLayout inputRow = ViewBindings.findChildViewById(rootView, id);
      if (inputRow == null) {
        break missingId;
      }

      id = R.id.chatInput;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.chatSend;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.chatLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.chatAttach;
      ImageView attachIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachIcon == null) {
        break missingId;
      }

      // A cast, not a lookup. It runs only after the eleven lookups above succeed, and a root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      id = R.id.chatHint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.chatTip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.chatCount;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.chatStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.chatTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // toolbar is passed twice, once as the root and once as the toolbar field.
      return new ChatInputBinding(toolbar, attachIcon, backIcon, emojiIcon, giftIcon, imageIcon, inputField, inputRow, moreIcon, sendIcon, titleText, voiceIcon, toolbar, countText, statusText, labelText, hintText, tipText);
    }
    // Example: if chatSend is absent, id still holds R.id.chatSend here. getResourceName expands
    // it to a full name ending in id/chatSend, and the message shows that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
