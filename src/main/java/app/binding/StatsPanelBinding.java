/*
 * Binds a ConstraintLayout-rooted panel to typed references for its 13 required children: seven
 * icons, two AppCompat text views, a ColorTextView, a LinearLayout and two SVGA image views. bind
 * searches the root for each ID in a fixed order and throws at the first one that is missing.
 * Otherwise it builds an instance whose public fields give callers direct access to those views.
 * Field names follow a numbered scheme that does not match the layout IDs, so the mapping between
 * the two is fixed only inside bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.ColorTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class StatsPanelBinding implements ViewBinding {

  private final ConstraintLayout rootView0;
  /**
   * imageView1 to imageView7 come from iv_icon_1 to iv_icon_7, in matching order.
   */
  public final AppCompatImageView imageView1;
  public final AppCompatImageView imageView2;
  public final AppCompatImageView imageView3;
  public final AppCompatImageView imageView4;
  public final AppCompatImageView imageView5;
  public final AppCompatImageView imageView6;
  public final AppCompatImageView imageView7;
  /**
   * textView1 comes from tv_desc, and textView2 comes from tv_desc2.
   */
  public final AppCompatTextView textView1;
  public final AppCompatTextView textView2;
  /**
   * Filled from the tv_nickname ID; its type is ColorTextView, not AppCompatTextView.
   */
  public final ColorTextView colorText1;
  /**
   * Filled from the layout_nickname_layout ID.
   */
  public final LinearLayout linearLayout1;
  /**
   * svgaImage1 is bound from item_svga_left, and svgaImage2 from ssl_list_element_right.
   */
  public final SVGAImageView svgaImage1;
  public final SVGAImageView svgaImage2;

  /**
   * Constructor order puts the two text views before colorText1, linearLayout1 and the SVGA views,
   * which is not the lookup order in bind; the arguments there must follow this list.
   */
  private StatsPanelBinding(ConstraintLayout rootView0, AppCompatImageView imageView1,
      AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4,
      AppCompatImageView imageView5, AppCompatImageView imageView6, AppCompatImageView imageView7,
      AppCompatTextView textView1, AppCompatTextView textView2, ColorTextView colorText1,
      LinearLayout linearLayout1, SVGAImageView svgaImage1, SVGAImageView svgaImage2) {
    this.rootView0 = rootView0;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.colorText1 = colorText1;
    this.linearLayout1 = linearLayout1;
    this.svgaImage1 = svgaImage1;
    this.svgaImage2 = svgaImage2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView0;
  }

  public static StatsPanelBinding bind(View rootView) {
    // Kept outside the labeled block so it still holds the failed ID when the throw below reads
    // it.
    int id;
    missingId: {
      id = R.id.iv_icon_1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_icon_4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_icon_5;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_icon_6;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_icon_7;
      AppCompatImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // Every icon is checked before this container, so with iv_icon_7 and layout_nickname_layout
      // both absent the exception names iv_icon_7.
      id = R.id.layout_nickname_layout;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.item_svga_left;
      SVGAImageView svgaImage1 = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage1 == null) {
        break missingId;
      }

      // Example: if only ssl_list_element_right is missing, nine lookups succeed, this tenth one
      // returns null and the message names it, and the three text lookups after it never run.
      id = R.id.ssl_list_element_right;
      SVGAImageView svgaImage2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage2 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      ColorTextView colorText1 = ViewBindings.findChildViewById(rootView, id);
      if (colorText1 == null) {
        break missingId;
      }

      // Every local is non-null at this point, so the cast of rootView is the only remaining way
      // for bind to fail.
      return new StatsPanelBinding((ConstraintLayout) rootView, imageView1, imageView2, imageView3,
          imageView4, imageView5, imageView6, imageView7, textView1, textView2, colorText1,
          linearLayout1, svgaImage1, svgaImage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name; for example, it ends in :id/tv_desc
    // when that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
