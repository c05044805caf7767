/*
 * Holds typed references to the views in layout activity_drift_bottle. inflate builds the layout
 * and passes its root to bind. bind looks up each required child by id in field order, stops at
 * the first one missing, and otherwise passes them all to the private constructor. Callers reach
 * the views through the public final fields and the top view through getRoot().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

/**
 * Each instance belongs to one inflated view tree, and its fields are set once and never change.
 */
public final class ActivityDriftBottleBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to RelativeLayout and getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field below holds the view whose id has the same name and is never null once bind
   * returns. mainContainer and layoutMask are both FrameLayouts.
   */
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivThrowBottle;

  @NonNull
  public final ImageView ivSalvageBottle;

  @NonNull
  public final ImageView ivMyBottle;

  @NonNull
  public final TextView textGender;

  /**
   * driftBottleSvga and salvageBottleSvga are SVGAImageView, a view type from the
   * com.opensource.svgaplayer library.
   */
  @NonNull
  public final SVGAImageView driftBottleSvga;

  /**
   * The throw side and the salvage side each have a count TextView, a rebate-price TextView and a
   * price TextView, plus a price LinearLayout.
   */
  @NonNull
  public final TextView textThrowCount;

  @NonNull
  public final TextView textThrowRebatePrice;

  @NonNull
  public final TextView textThrowPrice;

  @NonNull
  public final TextView textSalvageCount;

  @NonNull
  public final TextView textSalvageRebatePrice;

  @NonNull
  public final TextView textSalvagePrice;

  @NonNull
  public final LinearLayout throwPriceLayout;

  @NonNull
  public final LinearLayout salvagePriceLayout;

  @NonNull
  public final FrameLayout layoutMask;

  @NonNull
  public final SVGAImageView salvageBottleSvga;

  /**
   * Only bind calls this, after all seventeen lookups have succeeded. The argument order must
   * match bind's final call exactly, because neighbouring parameters share types and a swap would
   * still compile.
   */
  private ActivityDriftBottleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivThrowBottle, @NonNull ImageView ivSalvageBottle,
      @NonNull ImageView ivMyBottle, @NonNull TextView textGender,
      @NonNull SVGAImageView driftBottleSvga, @NonNull TextView textThrowCount,
      @NonNull TextView textThrowRebatePrice, @NonNull TextView textThrowPrice,
      @NonNull TextView textSalvageCount, @NonNull TextView textSalvageRebatePrice,
      @NonNull TextView textSalvagePrice, @NonNull LinearLayout throwPriceLayout,
      @NonNull LinearLayout salvagePriceLayout, @NonNull FrameLayout layoutMask,
      @NonNull SVGAImageView salvageBottleSvga) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.ivBack = ivBack;
    this.ivThrowBottle = ivThrowBottle;
    this.ivSalvageBottle = ivSalvageBottle;
    this.ivMyBottle = ivMyBottle;
    this.textGender = textGender;
    this.driftBottleSvga = driftBottleSvga;
    this.textThrowCount = textThrowCount;
    this.textThrowRebatePrice = textThrowRebatePrice;
    this.textThrowPrice = textThrowPrice;
    this.textSalvageCount = textSalvageCount;
    this.textSalvageRebatePrice = textSalvageRebatePrice;
    this.textSalvagePrice = textSalvagePrice;
    this.throwPriceLayout = throwPriceLayout;
    this.salvagePriceLayout = salvagePriceLayout;
    this.layoutMask = layoutMask;
    this.salvageBottleSvga = salvageBottleSvga;
  }

  /**
   * Satisfies ViewBinding.getRoot() with the narrower RelativeLayout type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityDriftBottleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriftBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent. A
    // non-null parent still supplies layout params, and the attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_drift_bottle, parent, false);
    // attachToParent set to true needs a non-null parent, because parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree with this layout, whether it was inflated here or elsewhere.
   */
  @NonNull
  public static ActivityDriftBottleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // below. Because the lookups run in order, only the first missing id is reported.
    missingId: {
      id = R.id.mainContainer;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id.
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivThrowBottle;
      ImageView ivThrowBottle = ViewBindings.findChildViewById(rootView, id);
      if (ivThrowBottle == null) {
        break missingId;
      }

      id = R.id.ivSalvageBottle;
      ImageView ivSalvageBottle = ViewBindings.findChildViewById(rootView, id);
      if (ivSalvageBottle == null) {
        break missingId;
      }

      id = R.id.ivMyBottle;
      ImageView ivMyBottle = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBottle == null) {
        break missingId;
      }

      id = R.id.textGender;
      TextView textGender = ViewBindings.findChildViewById(rootView, id);
      if (textGender == null) {
        break missingId;
      }

      id = R.id.driftBottleSvga;
      // The lookup is generic, so the SVGAImageView type comes from this variable. A view with
      // this id but of another type throws ClassCastException here.
      SVGAImageView driftBottleSvga = ViewBindings.findChildViewById(rootView, id);
      if (driftBottleSvga == null) {
        break missingId;
      }

      id = R.id.textThrowCount;
      TextView textThrowCount = ViewBindings.findChildViewById(rootView, id);
      if (textThrowCount == null) {
        break missingId;
      }

      id = R.id.textThrowRebatePrice;
      TextView textThrowRebatePrice = ViewBindings.findChildViewById(rootView, id);
      if (textThrowRebatePrice == null) {
        break missingId;
      }

      id = R.id.textThrowPrice;
      TextView textThrowPrice = ViewBindings.findChildViewById(rootView, id);
      if (textThrowPrice == null) {
        break missingId;
      }

      id = R.id.textSalvageCount;
      TextView textSalvageCount = ViewBindings.findChildViewById(rootView, id);
      if (textSalvageCount == null) {
        break missingId;
      }

      id = R.id.textSalvageRebatePrice;
      TextView textSalvageRebatePrice = ViewBindings.findChildViewById(rootView, id);
      if (textSalvageRebatePrice == null) {
        break missingId;
      }

      id = R.id.textSalvagePrice;
      TextView textSalvagePrice = ViewBindings.findChildViewById(rootView, id);
      if (textSalvagePrice == null) {
        break missingId;
      }

      id = R.id.throwPriceLayout;
      LinearLayout throwPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (throwPriceLayout == null) {
        break missingId;
      }

      id = R.id.salvagePriceLayout;
      LinearLayout salvagePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (salvagePriceLayout == null) {
        break missingId;
      }

      id = R.id.layoutMask;
      FrameLayout layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      id = R.id.salvageBottleSvga;
      SVGAImageView salvageBottleSvga = ViewBindings.findChildViewById(rootView, id);
      if (salvageBottleSvga == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityDriftBottleBinding((RelativeLayout) rootView, mainContainer, ivBack,
          ivThrowBottle, ivSalvageBottle, ivMyBottle, textGender, driftBottleSvga, textThrowCount,
          textThrowRebatePrice, textThrowPrice, textSalvageCount, textSalvageRebatePrice,
          textSalvagePrice, throwPriceLayout, salvagePriceLayout, layoutMask, salvageBottleSvga);
    }
    // getResourceName gives the full "package:type/entry" name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
