/*
 * Binds a RelativeLayout-rooted panel of sixteen required children: four image views, seven
 * container layouts, one SVGAImageView and four text views, two of them ColorTextView. bind looks
 * up each id below the root in a fixed order and throws at the first miss with that id's resource
 * name. Once all are found, it builds an instance whose final fields keep those references, and
 * getRoot returns the root passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.melnovel.common.view.ColorTextView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class SvgaPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * cellOne to cellFour are RelativeLayouts, while buttonLayout, rowLayout and columnLayout are
   * LinearLayouts; bind's casts require those classes or subclasses at each id.
   */
  @NonNull
  public final RelativeLayout cellOne;

  @NonNull
  public final RelativeLayout cellTwo;

  @NonNull
  public final RelativeLayout cellThree;

  @NonNull
  public final RelativeLayout cellFour;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final LinearLayout columnLayout;

  /**
   * Nothing in this class loads or plays an animation on this view; it is only stored.
   */
  @NonNull
  public final SVGAImageView svgaAnimation;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ColorTextView valueText;

  @NonNull
  public final ColorTextView extraText;

  /**
   * Private, with seventeen parameters in the order bind passes them; because many share a type,
   * swapping two arguments of one type would still compile but bind the wrong views to fields.
   */
  private SvgaPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull LinearLayout buttonLayout, @NonNull RelativeLayout cellOne,
      @NonNull RelativeLayout cellTwo, @NonNull RelativeLayout cellThree,
      @NonNull RelativeLayout cellFour, @NonNull LinearLayout rowLayout,
      @NonNull LinearLayout columnLayout, @NonNull SVGAImageView svgaAnimation,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull ColorTextView valueText, @NonNull ColorTextView extraText) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.buttonLayout = buttonLayout;
    this.cellOne = cellOne;
    this.cellTwo = cellTwo;
    this.cellThree = cellThree;
    this.cellFour = cellFour;
    this.rowLayout = rowLayout;
    this.columnLayout = columnLayout;
    this.svgaAnimation = svgaAnimation;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below rootView but not
   * rootView itself, so none of these ids can sit on the root.
   */
  @NonNull
  public static SvgaPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned before each lookup so that, when a lookup returns null, the code after
      // the block reads the id that failed.
      id = R.id.svgaPanelIconOne;
      AppCompatImageView iconOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.svgaPanelIconTwo;
      AppCompatImageView iconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.svgaPanelIconThree;
      AppCompatImageView iconThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.svgaPanelIconFour;
      AppCompatImageView iconFour = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.svgaPanelButtonLayout;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The four cell lookups come after buttonLayout, so with buttonLayout and svgaPanelCellTwo
      // both absent, the message names buttonLayout's id because the first miss ends the search.
      id = R.id.svgaPanelCellOne;
      RelativeLayout cellOne = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cellOne == null) {
        break missingId;
      }

      id = R.id.svgaPanelCellTwo;
      RelativeLayout cellTwo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cellTwo == null) {
        break missingId;
      }

      id = R.id.svgaPanelCellThree;
      RelativeLayout cellThree = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cellThree == null) {
        break missingId;
      }

      id = R.id.svgaPanelCellFour;
      RelativeLayout cellFour = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cellFour == null) {
        break missingId;
      }

      id = R.id.svgaPanelRowLayout;
      LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.svgaPanelColumnLayout;
      LinearLayout columnLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (columnLayout == null) {
        break missingId;
      }

      id = R.id.svgaPanelAnimation;
      SVGAImageView svgaAnimation = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaAnimation == null) {
        break missingId;
      }

      id = R.id.svgaPanelTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.svgaPanelSubtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.svgaPanelValueText;
      ColorTextView valueText = (ColorTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.svgaPanelExtraText;
      ColorTextView extraText = (ColorTextView) ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Reached only with all sixteen children non-null; the RelativeLayout cast of the root is
      // the last check and throws ClassCastException for any other root class.
      return new SvgaPanelBinding((RelativeLayout) rootView, iconOne, iconTwo, iconThree, iconFour,
          buttonLayout, cellOne, cellTwo, cellThree, cellFour, rowLayout, columnLayout,
          svgaAnimation, titleText, subtitleText, valueText, extraText);
    }
    // Resolves the failing numeric id into a name of the form package:type/entry for the message;
    // an id with no resource entry would instead make this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the rule that a returned binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
