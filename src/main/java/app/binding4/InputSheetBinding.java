/*
 * Inflates the input_sheet layout and binds its ConstraintLayout root to seven views by id. The
 * fields and ids match those of InputDialogBinding; only the layout resource differs. The inflate
 * overloads create the view tree and pass it to bind. bind looks up each view in order, stores the
 * results through the private constructor and throws a NullPointerException naming the first
 * missing id. A view inflated elsewhere from a layout with these ids can be passed to bind
 * directly.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final ShapeTextView secondaryButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ShapeLinearLayout contentLayout;

  @NonNull
  public final ShapeEditText editText;

  @NonNull
  public final TextView simpleHintView;

  private InputSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView confirmButton, @NonNull ShapeTextView secondaryButton,
      @NonNull TextView titleView, @NonNull TextView messageView,
      @NonNull ShapeLinearLayout contentLayout, @NonNull ShapeEditText editText,
      @NonNull TextView simpleHintView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
    this.messageView = messageView;
    this.contentLayout = contentLayout;
    this.editText = editText;
    this.simpleHintView = simpleHintView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root gets no parent-derived
   * LayoutParams.
   */
  @NonNull
  public static InputSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static InputSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the sheet's root rather than
    // parent. The parent is used only to produce suitable LayoutParams.
    View root = inflater.inflate(R.layout.input_sheet, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so a layout missing an id is already added to parent when
      // bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; a root of another type fails the final cast with
   * ClassCastException once all seven lookups succeed.
   */
  @NonNull
  public static InputSheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.confirm_button;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      ShapeTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ShapeLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit_text;
      ShapeEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.simple_hint_view;
      TextView simpleHintView = ViewBindings.findChildViewById(rootView, id);
      if (simpleHintView == null) {
        break missingId;
      }

      return new InputSheetBinding((ConstraintLayout) rootView, confirmButton, secondaryButton,
          titleView, messageView, contentLayout, editText, simpleHintView);
    }
    // Example: a layout missing confirm_button fails on the first lookup, so the message names
    // confirm_button and no other id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
