/*
 * Maps a RelativeLayout root to seventeen descendants: four image views, five relative layouts,
 * three linear layouts, an SVGA animation view, two AppCompat text views and two ColorTextView
 * instances. bind resolves each id in the order the fields are declared, keeping the id variable
 * on the child being searched, and exits to the error path at the first miss. Only when all
 * seventeen resolve does it call the private constructor, which copies each argument into a final
 * public field, so a returned binding holds no nulls. getRoot hands back the original root typed
 * as RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.melnovel.common.view.ColorTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final RelativeLayout layoutFour;

  @NonNull
  public final RelativeLayout layoutFive;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final SVGAImageView animationView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ColorTextView colorTextOne;

  @NonNull
  public final ColorTextView colorTextTwo;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Parameter order must match the argument order in bind's return statement. Several neighbours
   * share a type, so swapping two of them still compiles but wires those fields to the wrong
   * views.
   */
  private MainScreenBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatImageView imageFour, @NonNull RelativeLayout layoutOne,
      @NonNull RelativeLayout layoutTwo, @NonNull RelativeLayout layoutThree,
      @NonNull RelativeLayout layoutFour, @NonNull RelativeLayout layoutFive,
      @NonNull LinearLayout linearOne, @NonNull LinearLayout linearTwo,
      @NonNull LinearLayout linearThree, @NonNull SVGAImageView animationView,
      @NonNull AppCompatTextView titleText, @NonNull ColorTextView colorTextOne,
      @NonNull ColorTextView colorTextTwo, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.linearThree = linearThree;
    this.animationView = animationView;
    this.titleText = titleText;
    this.colorTextOne = colorTextOne;
    this.colorTextTwo = colorTextTwo;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Each call runs up to seventeen separate searches from the root. The returned binding keeps the
   * results, so later reads through its fields need no search.
   */
  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Worked case: if image_one and image_two exist but image_three does not, id is left at
      // R.id.image_three, the block breaks, and the exception names image_three. image_four and
      // every later id are never searched.
      id = R.id.image_one;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_four;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      // layout_one is read here as a RelativeLayout, while ChatPanelBinding reads the same id as a
      // LinearLayout. Within this root, the view carrying layout_one must be a RelativeLayout or
      // the assignment throws ClassCastException.
      id = R.id.layout_one;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_two;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_three;
      RelativeLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layout_four;
      RelativeLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.layout_five;
      RelativeLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.linear_one;
      LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      id = R.id.linear_two;
      LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.linear_three;
      LinearLayout linearThree = ViewBindings.findChildViewById(rootView, id);
      if (linearThree == null) {
        break missingId;
      }

      // animation_view is also shared with ChatPanelBinding; here too the search covers only the
      // descendants of this root.
      id = R.id.animation_view;
      SVGAImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.color_text_one;
      ColorTextView colorTextOne = ViewBindings.findChildViewById(rootView, id);
      if (colorTextOne == null) {
        break missingId;
      }

      id = R.id.color_text_two;
      ColorTextView colorTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (colorTextTwo == null) {
        break missingId;
      }

      // subtitle_text is the last check, so if it alone is missing, all sixteen earlier lookups
      // have already run before the exception.
      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, so a root of another type passes all seventeen
      // lookups and then fails here with ClassCastException.
      return new MainScreenBinding((RelativeLayout) rootView, imageOne, imageTwo, imageThree,
          imageFour, layoutOne, layoutTwo, layoutThree, layoutFour, layoutFive, linearOne,
          linearTwo, linearThree, animationView, titleText, colorTextOne, colorTextTwo,
          subtitleText);
    }
    // Reached only by a break, so id always holds the one child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
