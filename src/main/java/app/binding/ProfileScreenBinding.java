/*
 * Binds a ConstraintLayout root to twelve descendants: three SVGA animation views, three linear
 * layouts, two recyclers and four AppCompat text views. bind searches for them in an interleaved
 * order that matches the field declarations, and a labeled block lets a single error path serve
 * all twelve lookups. The binding is constructed only when no lookup returns null. The public
 * fields are final and set once in the private constructor, and getRoot returns the root typed as
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.opensource.svgaplayer.SVGAImageView;

public final class ProfileScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView animationOne;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final SVGAImageView animationTwo;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final SVGAImageView animationThree;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  /**
   * Argument positions pair with the call in bind. Neighbours of equal type, such as the three
   * animation views or the four text views, would still compile if swapped, so the order here and
   * there must stay aligned.
   */
  private ProfileScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView animationOne, @NonNull LinearLayout linearOne,
      @NonNull LinearLayout linearTwo, @NonNull RecyclerView recyclerOne,
      @NonNull SVGAImageView animationTwo, @NonNull LinearLayout linearThree,
      @NonNull RecyclerView recyclerTwo, @NonNull SVGAImageView animationThree,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour) {
    this.rootView = rootView;
    this.animationOne = animationOne;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.recyclerOne = recyclerOne;
    this.animationTwo = animationTwo;
    this.linearThree = linearThree;
    this.recyclerTwo = recyclerTwo;
    this.animationThree = animationThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For a root lacking both recycler_two and text_four, the first null is recycler_two, so the
   * exception names it and text_four is never checked.
   */
  @NonNull
  public static ProfileScreenBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.animation_one;
      SVGAImageView animationOne = ViewBindings.findChildViewById(rootView, id);
      if (animationOne == null) {
        break missingId;
      }

      // The linear layouts carry profile_-prefixed ids, while the text views and recyclers use
      // plain ones such as text_one and recycler_one. ChatPanelBinding also looks up recycler_one,
      // but each binding searches only its own root.
      id = R.id.profile_linear_one;
      LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      id = R.id.profile_linear_two;
      LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.recycler_one;
      RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = R.id.animation_two;
      SVGAImageView animationTwo = ViewBindings.findChildViewById(rootView, id);
      if (animationTwo == null) {
        break missingId;
      }

      id = R.id.profile_linear_three;
      LinearLayout linearThree = ViewBindings.findChildViewById(rootView, id);
      if (linearThree == null) {
        break missingId;
      }

      id = R.id.recycler_two;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.animation_three;
      SVGAImageView animationThree = ViewBindings.findChildViewById(rootView, id);
      if (animationThree == null) {
        break missingId;
      }

      // The four text views are searched last, after every layout, recycler and animation view.
      id = R.id.text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all twelve lookups, so a root of another class fails
      // here with ClassCastException rather than the NullPointerException below.
      return new ProfileScreenBinding((ConstraintLayout) rootView, animationOne, linearOne,
          linearTwo, recyclerOne, animationTwo, linearThree, recyclerTwo, animationThree, textOne,
          textTwo, textThree, textFour);
    }
    // The labeled break is the only way in, leaving id at the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
