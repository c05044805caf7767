/*
 * Binds the attack layout: a container frame, two animation views, a close button, and two linear
 * layouts holding a progress bar and a time image layout. bind offers the only way in and takes a
 * root that the caller has already inflated. It looks up the eight views in a fixed order and
 * throws on the first missing id, so a built instance always has all of them. getRoot returns the
 * RelativeLayout it was bound from.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.YearBeastProgressBar;
import com.melnovel.common.view.YearBeastTimeImageLayout;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class YearBeastAttackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Both this field and hintClick are animation image views, found under separate ids.
   */
  @NonNull
  public final SVGAImageView animationView;

  @NonNull
  public final SVGAImageView hintClick;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * A project progress view type; the element with this id must be that class or the lookup's
   * assignment fails.
   */
  @NonNull
  public final YearBeastProgressBar progressBar;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final YearBeastTimeImageLayout timeImageLayout;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private YearBeastAttackBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull SVGAImageView animationView, @NonNull SVGAImageView hintClick,
      @NonNull ImageView closeButton, @NonNull LinearLayout progressLayout,
      @NonNull YearBeastProgressBar progressBar, @NonNull LinearLayout timeLayout,
      @NonNull YearBeastTimeImageLayout timeImageLayout) {
    this.rootView = rootView;
    this.container = container;
    this.animationView = animationView;
    this.hintClick = hintClick;
    this.closeButton = closeButton;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.timeLayout = timeLayout;
    this.timeImageLayout = timeImageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an already inflated root, since no inflate method is offered here.
   */
  @NonNull
  public static YearBeastAttackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups are scoped to rootView's descendants, so ids like closeButton or progressBar,
      // which other layouts also use, resolve within this layout only.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.animationView;
      SVGAImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.hintClick;
      SVGAImageView hintClick = ViewBindings.findChildViewById(rootView, id);
      if (hintClick == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      YearBeastProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeImageLayout;
      YearBeastTimeImageLayout timeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeImageLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new YearBeastAttackBinding((RelativeLayout) rootView, container, animationView,
          hintClick, closeButton, progressLayout, progressBar, timeLayout, timeImageLayout);
    }
    // Example: if container and animationView are found but hintClick is not, the message names
    // hintClick's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
