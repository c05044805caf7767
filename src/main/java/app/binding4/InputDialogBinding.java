/*
 * Inflates the input_dialog layout and binds its ConstraintLayout root to seven views. These are
 * two shape-styled buttons, title and message text views, a shape-styled container, a shape-styled
 * edit field and a hint text view. Both inflate overloads build the view tree and hand it to bind,
 * which looks up each id in order and stores the results through the private constructor. If an id
 * is missing, bind throws a NullPointerException naming the first one. Callers that already hold
 * an inflated view can call bind directly.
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

public final class InputDialogBinding implements ViewBinding {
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

  private InputDialogBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates with no parent, so the returned root is not attached anywhere and gets no
   * LayoutParams generated from a parent.
   */
  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, addView is
   * called on null and throws NullPointerException.
   */
  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that suit parent without
    // attaching. Attaching is done separately below, so root is always the layout's own root view
    // and never parent.
    View root = inflater.inflate(R.layout.input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if an id is missing, the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all seven ids below it; the cast happens only
   * after every lookup succeeds.
   */
  @NonNull
  public static InputDialogBinding bind(@NonNull View rootView) {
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

      return new InputDialogBinding((ConstraintLayout) rootView, confirmButton, secondaryButton,
          titleView, messageView, contentLayout, editText, simpleHintView);
    }
    // Example: if edit_text is absent but the earlier five ids are found, id holds R.id.edit_text
    // here. simple_hint_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
