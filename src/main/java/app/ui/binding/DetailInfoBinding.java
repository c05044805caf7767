/*
 * Holds direct references to the thirteen child views of a detail layout whose root is a
 * ConstraintLayout, so callers reach them without repeated lookups. An instance comes only from
 * the static bind method, which takes an already inflated root, finds each child by resource ID in
 * a fixed order and passes them to the private constructor. Every field is final and non-null once
 * built, and getRoot returns the same root that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;

public final class DetailInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ShapeTextView submitButton;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView valueText;

  /**
   * Arguments are positional and many share a type, so passing two TextViews or ImageViews in
   * swapped order still compiles but binds the wrong views. The call in bind follows this
   * declaration's order, not its lookup order.
   */
  private DetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView cancelButton, @NonNull TextView captionText,
      @NonNull ImageView flagImage, @NonNull TextView footerText, @NonNull TextView hintText,
      @NonNull ImageView iconImage, @NonNull TextView labelText, @NonNull LinearLayout leftPanel,
      @NonNull ImageView logoImage, @NonNull ShapeTextView submitButton,
      @NonNull ImageView arrowImage, @NonNull LinearLayout rightPanel,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.captionText = captionText;
    this.flagImage = flagImage;
    this.footerText = footerText;
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.leftPanel = leftPanel;
    this.logoImage = logoImage;
    this.submitButton = submitButton;
    this.arrowImage = arrowImage;
    this.rightPanel = rightPanel;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.logoImage;
      // findChildViewById is generic, so the cast to ImageView happens on assignment. A view with
      // this ID but of another class throws ClassCastException here instead of being reported as
      // missing.
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root of another class fails here
      // with ClassCastException.
      return new DetailInfoBinding((ConstraintLayout) rootView, cancelButton, captionText, flagImage,
          footerText, hintText, iconImage, labelText, leftPanel, logoImage, submitButton, arrowImage,
          rightPanel, valueText);
    }
    // Example: if logoImage, iconImage and arrowImage exist but flagImage does not, id is
    // R.id.flagImage here. The message then ends with the package:type/entry name that
    // getResourceName returns, whose entry part is flagImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
