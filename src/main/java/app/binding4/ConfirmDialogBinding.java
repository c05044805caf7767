/*
 * Binds the confirm dialog view tree. inflate creates it from confirm_dialog_2 and hands it to
 * bind. bind resolves two ShapeButtons, a title and a message TextView, and a ConstraintLayout by
 * ID, then wraps them with the ShapeConstraintLayout root. Any view that is absent stops binding
 * with a NullPointerException naming its resource.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the confirm_dialog_2 layout. It reads the same IDs with the same view types as
 * DialogButtonsBinding3, so both layouts must declare them alike.
 */
public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeButton confirmButton;

  @NonNull
  public final ShapeButton cancelButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Read from R.id.panel_layout as a ConstraintLayout. A view of another type under that ID fails
   * at the assignment in bind with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private ConfirmDialogBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeButton confirmButton, @NonNull ShapeButton cancelButton,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // Each ID is stored in id before its lookup, so a break leaves id on the view that was not
    // found. If the buttons and title resolve but dialog_message_text does not, the message names
    // dialog_message_text.
    int id;
    missingId: {
      id = R.id.confirm_button;
      ShapeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ShapeButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dialog_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.panel_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new ConfirmDialogBinding((ShapeConstraintLayout) rootView, confirmButton, cancelButton,
          titleText, messageText, contentLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout params from it. Attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.confirm_dialog_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
