/*
 * Holds typed references to the 44 required child views of a ConstraintLayout-rooted page that
 * mixes plain images, SVGA image views, text, colored text and layout containers. bind is the only
 * way to build an instance. It looks up each child ID once, in a fixed order that interleaves view
 * types, and at the first lookup that returns null it stops and throws with that ID's resource
 * name. When all 44 are found it passes them to the private constructor, whose long parameter list
 * groups the views by type rather than by lookup order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.ColorTextView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class MainPageBinding implements ViewBinding {

  /**
   * Root passed to bind, kept private and returned by getRoot; it is not one of the 44 looked-up
   * children.
   */
  private final ConstraintLayout rootView0;
  /**
   * The three ConstraintLayout fields are filled from constraintLayout_1 to constraintLayout_3 and
   * are separate views from the root above.
   */
  public final ConstraintLayout constraintLayout1;
  public final ConstraintLayout constraintLayout2;
  public final ConstraintLayout constraintLayout3;
  public final FrameLayout frameLayout1;
  /**
   * Twenty-two image fields, each taken from the imageView_N ID with the same number; bind looks
   * them up in ascending order, interleaved with views of other types.
   */
  public final ImageView imageView1;
  public final ImageView imageView2;
  public final ImageView imageView3;
  public final ImageView imageView4;
  public final ImageView imageView5;
  public final ImageView imageView6;
  public final ImageView imageView7;
  public final ImageView imageView8;
  public final ImageView imageView9;
  public final ImageView imageView10;
  public final ImageView imageView11;
  public final ImageView imageView12;
  public final ImageView imageView13;
  public final ImageView imageView14;
  public final ImageView imageView15;
  public final ImageView imageView16;
  public final ImageView imageView17;
  public final ImageView imageView18;
  public final ImageView imageView19;
  public final ImageView imageView20;
  public final ImageView imageView21;
  public final ImageView imageView22;
  public final LinearLayout linearLayout1;
  public final RecyclerView recyclerView1;
  public final RelativeLayout relativeLayout1;
  public final ShapeConstraintLayout shapeConstraintLayout1;
  /**
   * Both ColorTextView fields are required, so a layout lacking colorText_1 or colorText_2 fails
   * bind.
   */
  public final ColorTextView colorText1;
  public final ColorTextView colorText2;
  /**
   * The five SVGAImageView fields come from svgaImage_1 to svgaImage_5; bind only locates them,
   * and nothing here loads or plays content in them.
   */
  public final SVGAImageView svgaImage1;
  public final SVGAImageView svgaImage2;
  public final SVGAImageView svgaImage3;
  public final SVGAImageView svgaImage4;
  public final SVGAImageView svgaImage5;
  /**
   * Seven plain TextView fields, filled from textView_1 to textView_7.
   */
  public final TextView textView1;
  public final TextView textView2;
  public final TextView textView3;
  public final TextView textView4;
  public final TextView textView5;
  public final TextView textView6;
  public final TextView textView7;

  /**
   * Parameters are ordered by view type and then by number, and 22 ImageView parameters sit in a
   * row, so a shifted argument in bind still compiles and silently binds the wrong view.
   */
  private MainPageBinding(ConstraintLayout rootView0, ConstraintLayout constraintLayout1,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
      FrameLayout frameLayout1, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11,
      ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15,
      ImageView imageView16, ImageView imageView17, ImageView imageView18, ImageView imageView19,
      ImageView imageView20, ImageView imageView21, ImageView imageView22, LinearLayout linearLayout1,
      RecyclerView recyclerView1, RelativeLayout relativeLayout1,
      ShapeConstraintLayout shapeConstraintLayout1, ColorTextView colorText1,
      ColorTextView colorText2, SVGAImageView svgaImage1, SVGAImageView svgaImage2,
      SVGAImageView svgaImage3, SVGAImageView svgaImage4, SVGAImageView svgaImage5,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7) {
    // Plain assignments only; nothing is checked here, so every null check has to happen in bind
    // before this constructor runs.
    this.rootView0 = rootView0;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.frameLayout1 = frameLayout1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.linearLayout1 = linearLayout1;
    this.recyclerView1 = recyclerView1;
    this.relativeLayout1 = relativeLayout1;
    this.shapeConstraintLayout1 = shapeConstraintLayout1;
    this.colorText1 = colorText1;
    this.colorText2 = colorText2;
    this.svgaImage1 = svgaImage1;
    this.svgaImage2 = svgaImage2;
    this.svgaImage3 = svgaImage3;
    this.svgaImage4 = svgaImage4;
    this.svgaImage5 = svgaImage5;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView0;
  }

  /**
   * Each lookup below follows the same pattern: set id, search, and break to the throw on null, so
   * the last value written to id before a break is the one reported.
   */
  public static MainPageBinding bind(View rootView) {
    // Declared outside the labeled block so its value survives the break and reaches
    // getResourceName after the block.
    int id;
    // The block can only be left by the final return or by a break; control never falls out of its
    // end.
    missingId: {
      // First lookup, so if svgaImage_1 is absent no other ID is searched, and the message names
      // it even when later IDs are missing too.
      id = R.id.svgaImage_1;
      SVGAImageView svgaImage1 = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage1 == null) {
        break missingId;
      }

      id = R.id.imageView_1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // Lookups follow neither field order nor type: relativeLayout_1 is checked here, before
      // svgaImage_2 and colorText_1.
      id = R.id.relativeLayout_1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.svgaImage_2;
      SVGAImageView svgaImage2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage2 == null) {
        break missingId;
      }

      id = R.id.colorText_1;
      ColorTextView colorText1 = ViewBindings.findChildViewById(rootView, id);
      if (colorText1 == null) {
        break missingId;
      }

      id = R.id.imageView_2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Each findChildViewById call searches the hierarchy again, so the cost of bind grows with
      // both the number of IDs and the size of the layout.
      id = R.id.recyclerView_1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.imageView_3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // Example: if constraintLayout_1 and textView_1 are both absent, the break here leaves id as
      // R.id.constraintLayout_1, so only that name appears in the exception.
      id = R.id.constraintLayout_1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.textView_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.imageView_4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView_5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView_6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView_7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.textView_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView_3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.imageView_8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      // frameLayout_1 is the only FrameLayout required, and it is checked between imageView_8 and
      // imageView_9.
      id = R.id.frameLayout_1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.imageView_9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.svgaImage_3;
      SVGAImageView svgaImage3 = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage3 == null) {
        break missingId;
      }

      id = R.id.imageView_10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.svgaImage_4;
      SVGAImageView svgaImage4 = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage4 == null) {
        break missingId;
      }

      id = R.id.imageView_11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView_12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView_13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView_14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      // linearLayout_1 is the only LinearLayout required, and it is checked after
      // constraintLayout_2 and imageView_14.
      id = R.id.linearLayout_1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.textView_4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.imageView_15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView_16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView_17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.colorText_2;
      ColorTextView colorText2 = ViewBindings.findChildViewById(rootView, id);
      if (colorText2 == null) {
        break missingId;
      }

      id = R.id.imageView_18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView_19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView_20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.textView_5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView_6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.imageView_21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.textView_7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The ShapeConstraintLayout is searched by its own ID and is a different view from the
      // ConstraintLayout fields.
      id = R.id.shapeConstraintLayout_1;
      ShapeConstraintLayout shapeConstraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shapeConstraintLayout1 == null) {
        break missingId;
      }

      id = R.id.imageView_22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.svgaImage_5;
      SVGAImageView svgaImage5 = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage5 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 44 IDs resolved to non-null views.
      id = R.id.constraintLayout_3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a wrong root type surfaces as
      // ClassCastException and not as the missing-view exception.
      return new MainPageBinding((ConstraintLayout) rootView, constraintLayout1, constraintLayout2,
          constraintLayout3, frameLayout1, imageView1, imageView2, imageView3, imageView4,
          imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11,
          imageView12, imageView13, imageView14, imageView15, imageView16, imageView17, imageView18,
          imageView19, imageView20, imageView21, imageView22, linearLayout1, recyclerView1,
          relativeLayout1, shapeConstraintLayout1, colorText1, colorText2, svgaImage1, svgaImage2,
          svgaImage3, svgaImage4, svgaImage5, textView1, textView2, textView3, textView4, textView5,
          textView6, textView7);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent ID produces this same NullPointerException, differing only in the resource name
    // at the end of the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
