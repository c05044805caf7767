/*
 * Binds a ConstraintLayout root to two SVGA animation views found by id. bind checks the first
 * view, then the second, and throws with the name of whichever is missing first. Otherwise it
 * builds the binding through the private constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.opensource.svgaplayer.SVGAImageView;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView animationOne;

  @NonNull
  public final SVGAImageView animationTwo;

  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAImageView animationOne,
      @NonNull SVGAImageView animationTwo) {
    this.rootView = rootView;
    this.animationOne = animationOne;
    this.animationTwo = animationTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If both animations are absent, only splash_animation_one is reported, since the search stops
   * at the first null.
   */
  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.splash_animation_one;
      SVGAImageView animationOne = ViewBindings.findChildViewById(rootView, id);
      if (animationOne == null) {
        break missingId;
      }

      id = R.id.splash_animation_two;
      SVGAImageView animationTwo = ViewBindings.findChildViewById(rootView, id);
      if (animationTwo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes both lookups and then throws
      // ClassCastException at this cast.
      return new SplashBinding((ConstraintLayout) rootView, animationOne, animationTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
