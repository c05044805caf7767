/*
 * Holds typed references to the ten required child views of a layout rooted at a RelativeLayout,
 * so callers use fields instead of repeated findViewById calls. The only entry point is bind,
 * which takes an already inflated root and looks each view up by id in a fixed order. It either
 * builds the holder or throws for the first id not found. There is no inflate helper here, so the
 * caller must inflate the layout before calling bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.HalloweenGradientProgressBar;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class ActivityAttackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout hitLayer;

  @NonNull
  public final SVGAImageView halloweenbg1;

  @NonNull
  public final SVGAImageView halloweenbg2;

  @NonNull
  public final SVGAImageView halloweenBg;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final SVGAImageView clickHint;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView rewardButton;

  @NonNull
  public final ImageView previewButton;

  @NonNull
  public final HalloweenGradientProgressBar bgColorView;

  /**
   * Private, so an instance can only come from bind, after every view has been found.
   */
  private ActivityAttackBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout hitLayer,
      @NonNull SVGAImageView halloweenbg1, @NonNull SVGAImageView halloweenbg2,
      @NonNull SVGAImageView halloweenBg, @NonNull TextView countdownText,
      @NonNull SVGAImageView clickHint, @NonNull ImageView closeButton,
      @NonNull ImageView rewardButton, @NonNull ImageView previewButton,
      @NonNull HalloweenGradientProgressBar bgColorView) {
    this.rootView = rootView;
    this.hitLayer = hitLayer;
    this.halloweenbg1 = halloweenbg1;
    this.halloweenbg2 = halloweenbg2;
    this.halloweenBg = halloweenBg;
    this.countdownText = countdownText;
    this.clickHint = clickHint;
    this.closeButton = closeButton;
    this.rewardButton = rewardButton;
    this.previewButton = previewButton;
    this.bgColorView = bgColorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttackBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out past the return to the throw below, with id
    // still holding the id that failed. For example, if hitLayer is found but halloweenbg1 is not,
    // id equals R.id.halloweenbg1 when the throw runs.
    missingId: {
      id = R.id.hitLayer;
      FrameLayout hitLayer = ViewBindings.findChildViewById(rootView, id);
      if (hitLayer == null) {
        break missingId;
      }

      id = R.id.halloweenbg1;
      SVGAImageView halloweenbg1 = ViewBindings.findChildViewById(rootView, id);
      if (halloweenbg1 == null) {
        break missingId;
      }

      id = R.id.halloweenbg2;
      SVGAImageView halloweenbg2 = ViewBindings.findChildViewById(rootView, id);
      if (halloweenbg2 == null) {
        break missingId;
      }

      id = R.id.halloweenBg;
      SVGAImageView halloweenBg = ViewBindings.findChildViewById(rootView, id);
      if (halloweenBg == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.clickHint;
      SVGAImageView clickHint = ViewBindings.findChildViewById(rootView, id);
      if (clickHint == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rewardButton;
      ImageView rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.previewButton;
      ImageView previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.bgColorView;
      HalloweenGradientProgressBar bgColorView = ViewBindings.findChildViewById(rootView, id);
      if (bgColorView == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a RelativeLayout. Any other root type fails here
      // with a ClassCastException, even after every lookup has succeeded.
      return new ActivityAttackBinding((RelativeLayout) rootView, hitLayer, halloweenbg1,
          halloweenbg2, halloweenBg, countdownText, clickHint, closeButton, rewardButton,
          previewButton, bgColorView);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
