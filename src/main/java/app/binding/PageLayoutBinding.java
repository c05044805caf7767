/*
 * Collects the views of a page whose ConstraintLayout root holds a linear layout, an inner
 * constraint layout, images, relative layouts, a check box, a list, a text view, a video view and
 * three included cards. bind looks each required child up by id in a fixed order. For each
 * include, it hands the found include root to ItemCardBinding2.bind so that card gets its own
 * nested binding. The first missing id aborts with an exception; otherwise all nineteen results
 * and the cast root go to the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class PageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A nested binding rather than a View: its getRoot is the include's root, and its fields are
   * that card's image view and two text views. All three include fields share this type, so a
   * card's views are reached as includeFirst.textFirst and so on.
   */
  @NonNull
  public final ItemCardBinding2 includeFirst;

  /**
   * A ConstraintLayout child found by page_constraint_layout, separate from the private root,
   * which has the same type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;
  @NonNull
  public final ItemCardBinding2 includeSecond;

  @NonNull
  public final ItemCardBinding2 includeThird;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final ImageView imageFifth;

  @NonNull
  public final RelativeLayout relativeLayoutFirst;

  @NonNull
  public final RelativeLayout relativeLayoutSecond;

  @NonNull
  public final ImageView imageSixth;

  /**
   * Only the reference is held; its checked state is neither read nor set here.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayoutThird;

  @NonNull
  public final RelativeLayout relativeLayoutFourth;

  @NonNull
  public final TextView textView;

  /**
   * Held as found; no video source is set here.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Takes nested card bindings, not raw views, for the three includes, so building a page binding
   * always means the cards were bound first.
   */
  private PageLayoutBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout,
      @NonNull ItemCardBinding2 includeFirst,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ItemCardBinding2 includeSecond,
      @NonNull ItemCardBinding2 includeThird,
      @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond,
      @NonNull ImageView imageThird,
      @NonNull ImageView imageFourth,
      @NonNull ImageView imageFifth,
      @NonNull RelativeLayout relativeLayoutFirst,
      @NonNull RelativeLayout relativeLayoutSecond,
      @NonNull ImageView imageSixth,
      @NonNull CheckBox checkBox,
      @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayoutThird,
      @NonNull RelativeLayout relativeLayoutFourth,
      @NonNull TextView textView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.includeFirst = includeFirst;
    this.constraintLayout = constraintLayout;
    this.includeSecond = includeSecond;
    this.includeThird = includeThird;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.relativeLayoutFirst = relativeLayoutFirst;
    this.relativeLayoutSecond = relativeLayoutSecond;
    this.imageSixth = imageSixth;
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
    this.relativeLayoutThird = relativeLayoutThird;
    this.relativeLayoutFourth = relativeLayoutFourth;
    this.textView = textView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the page binding from an inflated root. Two kinds of failure can end it. A missing page
   * id breaks to the throw below, while a missing view inside a card throws from
   * ItemCardBinding2.bind and leaves this method directly, naming a card_ id instead of a page_
   * id.
   */
  @NonNull
  public static PageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.page_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.page_include_first;
      // Found as a plain View, since only ItemCardBinding2.bind needs its type; that call casts it
      // to ConstraintLayout.
      View includeFirst = ViewBindings.findChildViewById(rootView, id);
      if (includeFirst == null) {
        break missingId;
      }
      // Binding happens as soon as the include is found, before the later page lookups. A card
      // missing card_text_first therefore throws here even when page_video_view is also absent,
      // and the message names the card id.
      ItemCardBinding2 binding_includeFirst = ItemCardBinding2.bind(includeFirst);

      id = R.id.page_constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.page_include_second;
      View includeSecond = ViewBindings.findChildViewById(rootView, id);
      if (includeSecond == null) {
        break missingId;
      }
      // The three cards use the same child ids, but each search starts from that include's own
      // root, so their views do not mix.
      ItemCardBinding2 binding_includeSecond = ItemCardBinding2.bind(includeSecond);

      id = R.id.page_include_third;
      View includeThird = ViewBindings.findChildViewById(rootView, id);
      if (includeThird == null) {
        break missingId;
      }
      ItemCardBinding2 binding_includeThird = ItemCardBinding2.bind(includeThird);

      id = R.id.page_image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.page_image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.page_image_third;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.page_image_fourth;
      ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = R.id.page_image_fifth;
      ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = R.id.page_relative_layout_first;
      RelativeLayout relativeLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFirst == null) {
        break missingId;
      }

      id = R.id.page_relative_layout_second;
      RelativeLayout relativeLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSecond == null) {
        break missingId;
      }

      id = R.id.page_image_sixth;
      ImageView imageSixth = ViewBindings.findChildViewById(rootView, id);
      if (imageSixth == null) {
        break missingId;
      }

      id = R.id.page_check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.page_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.page_relative_layout_third;
      RelativeLayout relativeLayoutThird = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutThird == null) {
        break missingId;
      }

      id = R.id.page_relative_layout_fourth;
      RelativeLayout relativeLayoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFourth == null) {
        break missingId;
      }

      id = R.id.page_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Last lookup; once it passes, every field has a non-null value.
      id = R.id.page_video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Constructor order matters: the five ImageView arguments and the four RelativeLayout
      // arguments sit next to values of the same type and would still compile if swapped. rootView
      // is cast to ConstraintLayout only now, after all lookups.
      return new PageLayoutBinding((ConstraintLayout) rootView, linearLayout, binding_includeFirst,
          constraintLayout, binding_includeSecond, binding_includeThird, imageFirst, imageSecond,
          imageThird, imageFourth, imageFifth, relativeLayoutFirst, relativeLayoutSecond,
          imageSixth, checkBox, recyclerView, relativeLayoutThird, relativeLayoutFourth, textView,
          videoView);
    }
    // Reached only by a break out of the labeled block, never by a failure inside a card binding,
    // which throws on its own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
