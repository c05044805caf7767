/*
 * Binds the form layout, a ConstraintLayout holding a title, an input field, hint, counter, error
 * and description texts, a close image and styled panels and buttons, to twelve final fields. Both
 * inflate overloads inflate the layout and finish in bind. bind resolves each child by ID, breaks
 * out on the first missing one and throws with that ID's resource name, so a returned binding
 * always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;

public final class FormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final ShapeLinearLayout contentPanel;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ShapeRelativeLayout headerPanel;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView titleText;

  /**
   * Positional parameters with six TextView-typed slots: a swapped pair still compiles but binds
   * the wrong views. The single call, in bind, follows this order.
   */
  private FormBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actionBar,
      @NonNull ShapeTextView actionButton, @NonNull AppCompatTextView confirmText,
      @NonNull TextView hintText,
      @NonNull EditText inputField, @NonNull ImageView closeImage, @NonNull TextView counterText,
      @NonNull ShapeLinearLayout contentPanel, @NonNull TextView descriptionText,
      @NonNull ShapeRelativeLayout headerPanel, @NonNull TextView errorText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionButton = actionButton;
    this.confirmText = confirmText;
    this.hintText = hintText;
    this.inputField = inputField;
    this.closeImage = closeImage;
    this.counterText = counterText;
    this.contentPanel = contentPanel;
    this.descriptionText = descriptionText;
    this.headerPanel = headerPanel;
    this.errorText = errorText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so root layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets its layout parameters apply without attaching. Attaching is
    // then done by hand, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh root throws if the layout lacks any of the twelve children.
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The field titleText comes from ID formTitleText, and hintText below comes from
      // formHintText.
      id = R.id.formTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      ShapeLinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.actionButton;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.inputField;
      // The cast to EditText is applied on assignment, so a view with this ID of another class
      // throws ClassCastException here, not the missing-view exception.
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.formHintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // headerPanel is filled from ID barLayout and must be a ShapeRelativeLayout; another class
      // fails on this assignment.
      id = R.id.barLayout;
      ShapeRelativeLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.confirmText;
      AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs only after all twelve children were found.
      return new FormBinding((ConstraintLayout) rootView, actionBar, actionButton, confirmText,
          hintText, inputField, closeImage, counterText, contentPanel, descriptionText, headerPanel,
          errorText, titleText);
    }
    // Example: if formTitleText is absent, the first lookup breaks at once with id equal to
    // R.id.formTitleText, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
