/*
 * Finds forty-seven child views of a panel layout by resource id and keeps each one in a public
 * final field; the RelativeLayout root is kept privately and returned by getRoot. The static bind
 * method is the only way to build an instance. It looks the views up one at a time in a fixed
 * order and stops at the first one that is absent, throwing with that view's resource name.
 * Otherwise it passes every result, in constructor parameter order, to the private constructor.
 * The fields never change after construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.ColorTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

/**
 * Implements ViewBinding, so code written against that interface sees only getRoot; every other
 * view is reached through the typed public fields.
 */
public final class LivePanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final SVGAImageView svgaImageFirst;

  @NonNull
  public final RelativeLayout relativeLayoutFirst;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final SVGAImageView svgaImageSecond;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ColorTextView colorTextFirst;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final SVGAImageView svgaImageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayoutSecond;

  @NonNull
  public final SVGAImageView svgaImageFourth;

  @NonNull
  public final RelativeLayout relativeLayoutThird;

  @NonNull
  public final SVGAImageView svgaImageFifth;

  @NonNull
  public final AppCompatImageView appImageFirst;

  @NonNull
  public final SVGAImageView svgaImageSixth;

  @NonNull
  public final AppCompatImageView appImageSecond;

  @NonNull
  public final AppCompatImageView appImageThird;

  @NonNull
  public final AppCompatImageView appImageFourth;

  @NonNull
  public final SVGAImageView svgaImageSeventh;

  @NonNull
  public final AppCompatImageView appImageFifth;

  @NonNull
  public final AppCompatImageView appImageSixth;

  @NonNull
  public final RelativeLayout relativeLayoutFourth;

  @NonNull
  public final RelativeLayout relativeLayoutFifth;

  @NonNull
  public final RelativeLayout relativeLayoutSixth;

  @NonNull
  public final RelativeLayout relativeLayoutSeventh;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final SVGAImageView svgaImageEighth;

  @NonNull
  public final SVGAImageView svgaImageNinth;

  @NonNull
  public final RelativeLayout relativeLayoutEighth;

  @NonNull
  public final ImageView imageFifth;

  @NonNull
  public final SVGAImageView svgaImageTenth;

  @NonNull
  public final ImageView imageSixth;

  @NonNull
  public final ImageView imageSeventh;

  @NonNull
  public final ColorTextView colorTextSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final SVGAImageView svgaImageEleventh;

  @NonNull
  public final ImageView imageEighth;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final RecyclerView recyclerViewSecond;

  @NonNull
  public final RelativeLayout relativeLayoutNinth;

  @NonNull
  public final ColorTextView colorTextThird;

  @NonNull
  public final ColorTextView colorTextFourth;

  @NonNull
  public final AppCompatTextView appTextView;

  @NonNull
  public final TextView textFifth;

  /**
   * Takes the root plus all forty-seven views by position. Being private, it is reached only from
   * bind, which guarantees that each argument is non-null.
   */
  private LivePanelBinding(
      @NonNull RelativeLayout rootLayout,
      @NonNull SVGAImageView svgaImageFirst,
      @NonNull RelativeLayout relativeLayoutFirst,
      @NonNull ImageView imageFirst,
      @NonNull SVGAImageView svgaImageSecond,
      @NonNull ImageView imageSecond,
      @NonNull ImageView imageThird,
      @NonNull ColorTextView colorTextFirst,
      @NonNull TextView textFirst,
      @NonNull SVGAImageView svgaImageThird,
      @NonNull ImageView imageFourth,
      @NonNull TextView textSecond,
      @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayoutSecond,
      @NonNull SVGAImageView svgaImageFourth,
      @NonNull RelativeLayout relativeLayoutThird,
      @NonNull SVGAImageView svgaImageFifth,
      @NonNull AppCompatImageView appImageFirst,
      @NonNull SVGAImageView svgaImageSixth,
      @NonNull AppCompatImageView appImageSecond,
      @NonNull AppCompatImageView appImageThird,
      @NonNull AppCompatImageView appImageFourth,
      @NonNull SVGAImageView svgaImageSeventh,
      @NonNull AppCompatImageView appImageFifth,
      @NonNull AppCompatImageView appImageSixth,
      @NonNull RelativeLayout relativeLayoutFourth,
      @NonNull RelativeLayout relativeLayoutFifth,
      @NonNull RelativeLayout relativeLayoutSixth,
      @NonNull RelativeLayout relativeLayoutSeventh,
      @NonNull AppCompatSeekBar seekBar,
      @NonNull SVGAImageView svgaImageEighth,
      @NonNull SVGAImageView svgaImageNinth,
      @NonNull RelativeLayout relativeLayoutEighth,
      @NonNull ImageView imageFifth,
      @NonNull SVGAImageView svgaImageTenth,
      @NonNull ImageView imageSixth,
      @NonNull ImageView imageSeventh,
      @NonNull ColorTextView colorTextSecond,
      @NonNull TextView textThird,
      @NonNull SVGAImageView svgaImageEleventh,
      @NonNull ImageView imageEighth,
      @NonNull TextView textFourth,
      @NonNull RecyclerView recyclerViewSecond,
      @NonNull RelativeLayout relativeLayoutNinth,
      @NonNull ColorTextView colorTextThird,
      @NonNull ColorTextView colorTextFourth,
      @NonNull AppCompatTextView appTextView,
      @NonNull TextView textFifth) {
    // Each field is final and assigned exactly once here, so a binding keeps pointing at the views
    // found at bind time even if they are later removed from the hierarchy.
    this.rootLayout = rootLayout;
    this.svgaImageFirst = svgaImageFirst;
    this.relativeLayoutFirst = relativeLayoutFirst;
    this.imageFirst = imageFirst;
    this.svgaImageSecond = svgaImageSecond;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.colorTextFirst = colorTextFirst;
    this.textFirst = textFirst;
    this.svgaImageThird = svgaImageThird;
    this.imageFourth = imageFourth;
    this.textSecond = textSecond;
    this.recyclerView = recyclerView;
    this.relativeLayoutSecond = relativeLayoutSecond;
    this.svgaImageFourth = svgaImageFourth;
    this.relativeLayoutThird = relativeLayoutThird;
    this.svgaImageFifth = svgaImageFifth;
    this.appImageFirst = appImageFirst;
    this.svgaImageSixth = svgaImageSixth;
    this.appImageSecond = appImageSecond;
    this.appImageThird = appImageThird;
    this.appImageFourth = appImageFourth;
    this.svgaImageSeventh = svgaImageSeventh;
    this.appImageFifth = appImageFifth;
    this.appImageSixth = appImageSixth;
    this.relativeLayoutFourth = relativeLayoutFourth;
    this.relativeLayoutFifth = relativeLayoutFifth;
    this.relativeLayoutSixth = relativeLayoutSixth;
    this.relativeLayoutSeventh = relativeLayoutSeventh;
    this.seekBar = seekBar;
    this.svgaImageEighth = svgaImageEighth;
    this.svgaImageNinth = svgaImageNinth;
    this.relativeLayoutEighth = relativeLayoutEighth;
    this.imageFifth = imageFifth;
    this.svgaImageTenth = svgaImageTenth;
    this.imageSixth = imageSixth;
    this.imageSeventh = imageSeventh;
    this.colorTextSecond = colorTextSecond;
    this.textThird = textThird;
    this.svgaImageEleventh = svgaImageEleventh;
    this.imageEighth = imageEighth;
    this.textFourth = textFourth;
    this.recyclerViewSecond = recyclerViewSecond;
    this.relativeLayoutNinth = relativeLayoutNinth;
    this.colorTextThird = colorTextThird;
    this.colorTextFourth = colorTextFourth;
    this.appTextView = appTextView;
    this.textFifth = textFifth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very object that bind received as rootView, now typed as RelativeLayout.
    return rootLayout;
  }

  /**
   * Builds a binding from an already inflated panel root. The forty-seven lookups run in turn, and
   * the first null result leaves the labeled block for the throw, so only the first missing id in
   * lookup order is reported even when several are absent.
   */
  @NonNull
  public static LivePanelBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it still holds the id whose lookup just failed;
    // each step assigns it before searching.
    int id;
    // The label and the String declared after the block share the name missingId, which Java
    // allows because labels live in their own namespace. break missingId jumps straight to that
    // String's declaration.
    missingId: {
      id = R.id.panel_svga_image_first;
      // findChildViewById infers its return type from the variable it is assigned to, so the
      // result is cast to SVGAImageView here. A view of another class under this id throws
      // ClassCastException instead of taking the null branch. The search covers rootView's
      // descendants, not rootView itself.
      SVGAImageView svgaImageFirst = ViewBindings.findChildViewById(rootView, id);
      // Example: if panel_svga_image_first is absent, the break happens here with id still set to
      // panel_svga_image_first. None of the other forty-six lookups run, and the exception message
      // names that id.
      if (svgaImageFirst == null) {
        break missingId;
      }

      id = R.id.panel_relative_layout_first;
      RelativeLayout relativeLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFirst == null) {
        break missingId;
      }

      id = R.id.panel_image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.panel_svga_image_second;
      SVGAImageView svgaImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageSecond == null) {
        break missingId;
      }

      id = R.id.panel_image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.panel_image_third;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.panel_color_text_first;
      ColorTextView colorTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (colorTextFirst == null) {
        break missingId;
      }

      id = R.id.panel_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.panel_svga_image_third;
      SVGAImageView svgaImageThird = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageThird == null) {
        break missingId;
      }

      id = R.id.panel_image_fourth;
      ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = R.id.panel_text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // Reaching this step means the first eleven views were all found. If panel_recycler_view is
      // absent, those earlier results are dropped, because nothing is built until every lookup
      // succeeds.
      id = R.id.panel_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.panel_relative_layout_second;
      RelativeLayout relativeLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSecond == null) {
        break missingId;
      }

      id = R.id.panel_svga_image_fourth;
      SVGAImageView svgaImageFourth = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageFourth == null) {
        break missingId;
      }

      id = R.id.panel_relative_layout_third;
      RelativeLayout relativeLayoutThird = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutThird == null) {
        break missingId;
      }

      id = R.id.panel_svga_image_fifth;
      SVGAImageView svgaImageFifth = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageFifth == null) {
        break missingId;
      }

      // Its id is panel_app_image_first, which is separate from panel_image_first looked up
      // earlier. Both are required, and each fills its own field.
      id = R.id.panel_app_image_first;
      AppCompatImageView appImageFirst = ViewBindings.findChildViewById(rootView, id);
      if (appImageFirst == null) {
        break missingId;
      }

      id = R.id.panel_svga_image_sixth;
      SVGAImageView svgaImageSixth = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageSixth == null) {
        break missingId;
      }

      id = R.id.panel_app_image_second;
      AppCompatImageView appImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (appImageSecond == null) {
        break missingId;
      }

      id = R.id.panel_app_image_third;
      AppCompatImageView appImageThird = ViewBindings.findChildViewById(rootView, id);
      if (appImageThird == null) {
        break missingId;
      }

      id = R.id.panel_app_image_fourth;
      AppCompatImageView appImageFourth = ViewBindings.findChildViewById(rootView, id);
      if (appImageFourth == null) {
        break missingId;
      }

      id = R.id.panel_svga_image_seventh;
      SVGAImageView svgaImageSeventh = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageSeventh == null) {
        break missingId;
      }

      id = R.id.panel_app_image_fifth;
      AppCompatImageView appImageFifth = ViewBindings.findChildViewById(rootView, id);
      if (appImageFifth == null) {
        break missingId;
      }

      id = R.id.panel_app_image_sixth;
      AppCompatImageView appImageSixth = ViewBindings.findChildViewById(rootView, id);
      if (appImageSixth == null) {
        break missingId;
      }

      id = R.id.panel_relative_layout_fourth;
      RelativeLayout relativeLayoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFourth == null) {
        break missingId;
      }

      id = R.id.panel_relative_layout_fifth;
      RelativeLayout relativeLayoutFifth = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFifth == null) {
        break missingId;
      }

      id = R.id.panel_relative_layout_sixth;
      RelativeLayout relativeLayoutSixth = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSixth == null) {
        break missingId;
      }

      id = R.id.panel_relative_layout_seventh;
      RelativeLayout relativeLayoutSeventh = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSeventh == null) {
        break missingId;
      }

      // Like every step, this runs a fresh search from rootView. Binding once and reusing the
      // fields avoids repeating all forty-seven searches.
      id = R.id.panel_seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Two SVGAImageView lookups run back to back here. Each has its own id and null check, so
      // the reported id tells which of the pair is missing.
      id = R.id.panel_svga_image_eighth;
      SVGAImageView svgaImageEighth = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageEighth == null) {
        break missingId;
      }

      id = R.id.panel_svga_image_ninth;
      SVGAImageView svgaImageNinth = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageNinth == null) {
        break missingId;
      }

      id = R.id.panel_relative_layout_eighth;
      RelativeLayout relativeLayoutEighth = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutEighth == null) {
        break missingId;
      }

      id = R.id.panel_image_fifth;
      ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = R.id.panel_svga_image_tenth;
      SVGAImageView svgaImageTenth = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageTenth == null) {
        break missingId;
      }

      id = R.id.panel_image_sixth;
      ImageView imageSixth = ViewBindings.findChildViewById(rootView, id);
      if (imageSixth == null) {
        break missingId;
      }

      id = R.id.panel_image_seventh;
      ImageView imageSeventh = ViewBindings.findChildViewById(rootView, id);
      if (imageSeventh == null) {
        break missingId;
      }

      id = R.id.panel_color_text_second;
      ColorTextView colorTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (colorTextSecond == null) {
        break missingId;
      }

      id = R.id.panel_text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.panel_svga_image_eleventh;
      SVGAImageView svgaImageEleventh = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageEleventh == null) {
        break missingId;
      }

      id = R.id.panel_image_eighth;
      ImageView imageEighth = ViewBindings.findChildViewById(rootView, id);
      if (imageEighth == null) {
        break missingId;
      }

      id = R.id.panel_text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      // The second RecyclerView is looked up by its own id, panel_recycler_view_second, so the two
      // lists cannot be confused even though they share a type.
      id = R.id.panel_recycler_view_second;
      RecyclerView recyclerViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSecond == null) {
        break missingId;
      }

      id = R.id.panel_relative_layout_ninth;
      RelativeLayout relativeLayoutNinth = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutNinth == null) {
        break missingId;
      }

      id = R.id.panel_color_text_third;
      ColorTextView colorTextThird = ViewBindings.findChildViewById(rootView, id);
      if (colorTextThird == null) {
        break missingId;
      }

      id = R.id.panel_color_text_fourth;
      ColorTextView colorTextFourth = ViewBindings.findChildViewById(rootView, id);
      if (colorTextFourth == null) {
        break missingId;
      }

      id = R.id.panel_app_text_view;
      AppCompatTextView appTextView = ViewBindings.findChildViewById(rootView, id);
      if (appTextView == null) {
        break missingId;
      }

      // Last of the forty-seven lookups; passing this check is the only route to the return
      // statement below.
      id = R.id.panel_text_fifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Neighbours of the same
      // type, such as svgaImageEighth and svgaImageNinth, or relativeLayoutFourth through
      // relativeLayoutSeventh, would still compile if swapped and would land in each other's
      // fields. The cast of rootView to RelativeLayout happens only after all lookups, so a root
      // of another class throws ClassCastException here rather than the missing-view exception.
      return new LivePanelBinding((RelativeLayout) rootView, svgaImageFirst, relativeLayoutFirst,
          imageFirst, svgaImageSecond, imageSecond, imageThird, colorTextFirst, textFirst,
          svgaImageThird, imageFourth, textSecond, recyclerView, relativeLayoutSecond,
          svgaImageFourth, relativeLayoutThird, svgaImageFifth, appImageFirst, svgaImageSixth,
          appImageSecond, appImageThird, appImageFourth, svgaImageSeventh, appImageFifth,
          appImageSixth, relativeLayoutFourth, relativeLayoutFifth, relativeLayoutSixth,
          relativeLayoutSeventh, seekBar, svgaImageEighth, svgaImageNinth, relativeLayoutEighth,
          imageFifth, svgaImageTenth, imageSixth, imageSeventh, colorTextSecond, textThird,
          svgaImageEleventh, imageEighth, textFourth, recyclerViewSecond, relativeLayoutNinth,
          colorTextThird, colorTextFourth, appTextView, textFifth);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with the resource name appended; bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
