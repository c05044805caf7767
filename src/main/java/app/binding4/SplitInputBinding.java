/*
 * Binds five required views of a ConstraintLayout-rooted tree by ID: two ShapeTextView buttons, a
 * SplitEditTextView, a clear icon and a hint text. bind checks left_button, right_button,
 * split_input_view, clear_icon and hint_view in that order. It returns a binding when all exist
 * and otherwise throws with the first missing resource name.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.al.open.SplitEditTextView;
import com.hjq.shape.view.ShapeTextView;

public final class SplitInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clearIcon;

  /**
   * Found through the split_input_view ID, not an ID named after this field.
   */
  @NonNull
  public final SplitEditTextView inputView;

  @NonNull
  public final AppCompatTextView hintView;

  @NonNull
  public final ShapeTextView leftButton;

  @NonNull
  public final ShapeTextView rightButton;

  /**
   * Argument order follows the lookups in bind, buttons first, not the field order.
   */
  private SplitInputBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ShapeTextView leftButton, @NonNull final ShapeTextView rightButton,
      @NonNull final SplitEditTextView inputView, @NonNull final AppCompatImageView clearIcon,
      @NonNull final AppCompatTextView hintView) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.inputView = inputView;
    this.hintView = hintView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitInputBinding bind(@NonNull final View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // A failed lookup exits the block with id still set. For instance, a missing split_input_view
    // stops the scan before clear_icon and hint_view.
    missingId: {
      id = R.id.left_button;
      final ShapeTextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      final ShapeTextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.split_input_view;
      final SplitEditTextView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      final AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.hint_view;
      final AppCompatTextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, as the cast throws ClassCastException otherwise.
      return new SplitInputBinding((ConstraintLayout) rootView, leftButton, rightButton, inputView, clearIcon, hintView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
