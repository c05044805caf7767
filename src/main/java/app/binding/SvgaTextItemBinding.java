/*
 * Binds twelve child views of a layout whose root is a ConstraintLayout: a LinearLayout container,
 * seven AppCompatImageView icons, an SVGAImageView, two AppCompatTextViews and a ColorTextView.
 * bind looks each one up by ID in a fixed order and, when all exist, passes them to the private
 * constructor, which stores them in final fields. The first missing ID ends the search and is
 * reported in a NullPointerException. The caller inflates the layout, passes its root to bind,
 * then reads the views through the fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.ColorTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class SvgaTextItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout without a check, so a root
   * of any other class throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final AppCompatImageView icon5;

  @NonNull
  public final AppCompatImageView icon6;

  @NonNull
  public final AppCompatImageView icon7;

  @NonNull
  public final SVGAImageView svgaBadge;

  @NonNull
  public final ColorTextView colorText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Takes titleText, valueText and colorText last, in that order, while the fields declare
   * colorText first. The assignments go by name, so only bind's call has to match this parameter
   * order.
   */
  private SvgaTextItemBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout container,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView icon4,
      @NonNull AppCompatImageView icon5, @NonNull AppCompatImageView icon6,
      @NonNull AppCompatImageView icon7, @NonNull SVGAImageView svgaBadge,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText,
      @NonNull ColorTextView colorText) {
    this.root = root;
    this.container = container;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.svgaBadge = svgaBadge;
    this.colorText = colorText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SvgaTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The seven icon fields map to IDs with an item prefix (itemIcon1 to itemIcon7), and
      // titleText maps to itemTitleText; the other IDs equal their field names. Example: if
      // itemIcon4 is removed from the layout, the search stops at that lookup with id holding that
      // ID, so itemIcon5 to itemIcon7 and the later views are never looked up.
      id = R.id.itemIcon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.itemIcon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.itemIcon3;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.itemIcon4;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.itemIcon5;
      AppCompatImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.itemIcon6;
      AppCompatImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.itemIcon7;
      AppCompatImageView icon7 = ViewBindings.findChildViewById(rootView, id);
      if (icon7 == null) {
        break missingId;
      }

      // The SVGAImageView is only looked up and stored here; bind starts no animation on it.
      id = R.id.svgaBadge;
      SVGAImageView svgaBadge = ViewBindings.findChildViewById(rootView, id);
      if (svgaBadge == null) {
        break missingId;
      }

      id = R.id.itemTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.colorText;
      ColorTextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      return new SvgaTextItemBinding((ConstraintLayout) rootView, container, icon1, icon2, icon3,
          icon4, icon5, icon6, icon7, svgaBadge, titleText, valueText, colorText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
