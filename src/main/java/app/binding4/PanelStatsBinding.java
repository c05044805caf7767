/*
 * Exposes the thirteen required children of the panel_stats layout as typed final fields, with a
 * ShapeConstraintLayout as root. inflate builds the tree from the layout and passes its root to
 * bind. bind resolves the children in field order and either returns a complete binding or throws
 * for the first id it cannot find, so no instance holds a null view. Several fields take ids named
 * differently from the field: leftButton and rightButton use confirm_button and cancel_button,
 * infoLayout uses stats_layout and bottomLayout uses button_layout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnovel.common.view.NumberTextView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanelStatsBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Bound from R.id.confirm_button, the same id DialogButtonsBinding reads into confirmButton.
   */
  @NonNull
  public final ShapeButton leftButton;

  /**
   * Bound from R.id.cancel_button, so the layout must use that id for this button.
   */
  @NonNull
  public final ShapeButton rightButton;

  @NonNull
  public final ShapeLinearLayout infoLayout;

  /**
   * Typed as the project's NumberTextView, so the view at value_text must be that class or a
   * subclass, or the cast in bind throws.
   */
  @NonNull
  public final NumberTextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final NumberTextView secondValueText;

  @NonNull
  public final TextView footerText;

  /**
   * Bound from R.id.button_layout, the id DialogButtonsBinding reads into actionLayout.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  private PanelStatsBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView arrowImage, @NonNull ShapeButton leftButton,
      @NonNull ShapeButton rightButton, @NonNull ShapeLinearLayout infoLayout,
      @NonNull NumberTextView valueText, @NonNull TextView labelText, @NonNull TextView captionText,
      @NonNull TextView hintText, @NonNull TextView detailText,
      @NonNull NumberTextView secondValueText, @NonNull TextView footerText,
      @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.infoLayout = infoLayout;
    this.valueText = valueText;
    this.labelText = labelText;
    this.captionText = captionText;
    this.hintText = hintText;
    this.detailText = detailText;
    this.secondValueText = secondValueText;
    this.footerText = footerText;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root, not parent, which bind then casts
    // to ShapeConstraintLayout. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.panel_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelStatsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break skips the return with id left at the failed lookup. For example, if stats_layout is
    // missing, the four earlier lookups succeed, id holds R.id.stats_layout and the exception
    // names it.
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ShapeButton leftButton = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ShapeButton rightButton = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.stats_layout;
      // If stats_layout is found but is not a ShapeLinearLayout, this cast throws
      // ClassCastException instead of reaching the null check.
      ShapeLinearLayout infoLayout =
          (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.value_text;
      NumberTextView valueText = (NumberTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.second_value_text;
      NumberTextView secondValueText =
          (NumberTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondValueText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type, so a swapped
      // pair would compile yet put one view in the other's field.
      return new PanelStatsBinding((ShapeConstraintLayout) rootView, iconImage, arrowImage,
          leftButton, rightButton, infoLayout, valueText, labelText, captionText, hintText,
          detailText, secondValueText, footerText, bottomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, of the form package:id/entry, rather than the
    // bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
