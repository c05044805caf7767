/*
 * Binds fifty required child views of an already inflated header tree, rooted at a
 * ConstraintLayout, to public final fields. bind is the public entry point. It looks each id up in
 * field order and calls the private constructor only after every lookup succeeds. The first absent
 * id ends the search and is reported in a NullPointerException. The caller supplies the root view,
 * and getRoot returns that same object cast to ConstraintLayout.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.common.utils.CircleImageView;
import com.melnovel.common.view.ColorTextView;
import com.melnovel.common.view.SingerGradeSmallView;
import com.melnovel.common.view.number.NumberImageLayout;
import com.melnovel.common.widget.FansGroupPlateView;
import com.hjq.shape.view.ShapeTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * As a ViewBinding, getRoot gives the single view a host attaches; every child field is set once
 * in the constructor and never reassigned.
 */
public final class ProfileHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the interface's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ImageButton fields are the first lookups in bind, in the order back, follow, menu,
   * share; a layout lacking back_button fails before any other id is checked.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton followButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageButton shareButton;

  /**
   * LinearLayout is the most common field type here, used by ten fields: topLayout, infoLayout,
   * bottomLayout, rankLayout, tagLayout, middleLayout, sideLayout, actionLayout, leftLayout and
   * rightLayout.
   */
  @NonNull
  public final LinearLayout topLayout;

  /**
   * FansGroupPlateView is a class from the project's common widget package. The view at
   * fans_group_plate must be that type or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FansGroupPlateView fansGroupPlate;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView coverImage;

  /**
   * avatarImage and bigAvatarImage share the CircleImageView type from the project's utils
   * package, so swapping their constructor arguments would still compile.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView avatarFrameImage;

  @NonNull
  public final CircleImageView bigAvatarImage;

  /**
   * SVGAImageView is the view class of the SVGAPlayer library. Five fields use it, entranceSvga
   * plus the four effectSvga fields, and each is bound from its own id.
   */
  @NonNull
  public final SVGAImageView entranceSvga;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout rankLayout;

  @NonNull
  public final ImageView levelImage;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view under verify_image must be an
   * AppCompatImageView or subclass for the cast in bind to pass.
   */
  @NonNull
  public final AppCompatImageView verifyImage;

  @NonNull
  public final ImageView crownImage;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final FrameLayout giftFrame;

  @NonNull
  public final LinearLayout middleLayout;

  /**
   * Bound from R.id.effect_frame_new. giftFrame, effectFrameNew and extraFrame are the three
   * FrameLayout fields, with middle_layout looked up between the first two.
   */
  @NonNull
  public final FrameLayout effectFrameNew;

  @NonNull
  public final FrameLayout extraFrame;

  /**
   * contentLayout and footerLayout are ConstraintLayouts found below the root, which is itself a
   * ConstraintLayout; only the root is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout sideLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * The only RelativeLayout in this binding.
   */
  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final ImageView emblemImage;

  /**
   * NumberImageLayout, and SingerGradeSmallView below, are project classes. As with every custom
   * type here, a layout that declares a different class surfaces as ClassCastException in bind,
   * not as the missing-view exception.
   */
  @NonNull
  public final NumberImageLayout numberLayout;

  /**
   * Bound from R.id.header_list, an id whose name differs from the field's.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SingerGradeSmallView gradeView;

  /**
   * There are seven ShapeTextView tag fields. bind looks up tag_first to tag_four, then the four
   * effect_svga ids, then tag_five to tag_seven, matching field order.
   */
  @NonNull
  public final ShapeTextView tagFirst;

  @NonNull
  public final ShapeTextView tagTwo;

  @NonNull
  public final ShapeTextView tagThree;

  @NonNull
  public final ShapeTextView tagFour;

  @NonNull
  public final SVGAImageView effectSvgaFirst;

  @NonNull
  public final SVGAImageView effectSvgaTwo;

  @NonNull
  public final SVGAImageView effectSvgaThree;

  @NonNull
  public final SVGAImageView effectSvgaFour;

  @NonNull
  public final ShapeTextView tagFive;

  @NonNull
  public final ShapeTextView tagSix;

  @NonNull
  public final ShapeTextView tagSeven;

  /**
   * nameText, subtitleText and countText are plain TextViews. colorText between them is typed as
   * the project's ColorTextView, so its lookup casts to that narrower class.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ColorTextView colorText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout leftLayout;

  /**
   * The last field and the last lookup, so a bind that throws for right_layout has already found
   * the other forty-nine views.
   */
  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Takes the root plus one argument per field, fifty-one in all, in field order, and stores each
   * reference without checks; bind, its only caller, passes only non-null views. Adding a view
   * means adding a field, a parameter here, a lookup in bind and an argument in the constructor
   * call, all in matching positions.
   */
  private ProfileHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull ImageButton followButton, @NonNull ImageButton menuButton,
      @NonNull ImageButton shareButton, @NonNull LinearLayout topLayout,
      @NonNull FansGroupPlateView fansGroupPlate, @NonNull LinearLayout infoLayout,
      @NonNull ImageView coverImage, @NonNull CircleImageView avatarImage,
      @NonNull ImageView avatarFrameImage, @NonNull CircleImageView bigAvatarImage,
      @NonNull SVGAImageView entranceSvga, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView badgeImage, @NonNull LinearLayout rankLayout,
      @NonNull ImageView levelImage, @NonNull AppCompatImageView verifyImage,
      @NonNull ImageView crownImage, @NonNull ImageView vipImage,
      @NonNull LinearLayout tagLayout, @NonNull FrameLayout giftFrame,
      @NonNull LinearLayout middleLayout, @NonNull FrameLayout effectFrameNew,
      @NonNull FrameLayout extraFrame, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout sideLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull LinearLayout actionLayout, @NonNull RelativeLayout overlayLayout,
      @NonNull ImageView emblemImage, @NonNull NumberImageLayout numberLayout,
      @NonNull RecyclerView listView, @NonNull SingerGradeSmallView gradeView,
      @NonNull ShapeTextView tagFirst, @NonNull ShapeTextView tagTwo,
      @NonNull ShapeTextView tagThree, @NonNull ShapeTextView tagFour,
      @NonNull SVGAImageView effectSvgaFirst, @NonNull SVGAImageView effectSvgaTwo,
      @NonNull SVGAImageView effectSvgaThree, @NonNull SVGAImageView effectSvgaFour,
      @NonNull ShapeTextView tagFive, @NonNull ShapeTextView tagSix,
      @NonNull ShapeTextView tagSeven, @NonNull TextView nameText,
      @NonNull TextView subtitleText, @NonNull ColorTextView colorText,
      @NonNull TextView countText, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.followButton = followButton;
    this.menuButton = menuButton;
    this.shareButton = shareButton;
    this.topLayout = topLayout;
    this.fansGroupPlate = fansGroupPlate;
    this.infoLayout = infoLayout;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.avatarFrameImage = avatarFrameImage;
    this.bigAvatarImage = bigAvatarImage;
    this.entranceSvga = entranceSvga;
    this.bottomLayout = bottomLayout;
    this.badgeImage = badgeImage;
    this.rankLayout = rankLayout;
    this.levelImage = levelImage;
    this.verifyImage = verifyImage;
    this.crownImage = crownImage;
    this.vipImage = vipImage;
    this.tagLayout = tagLayout;
    this.giftFrame = giftFrame;
    this.middleLayout = middleLayout;
    this.effectFrameNew = effectFrameNew;
    this.extraFrame = extraFrame;
    this.contentLayout = contentLayout;
    this.sideLayout = sideLayout;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.overlayLayout = overlayLayout;
    this.emblemImage = emblemImage;
    this.numberLayout = numberLayout;
    this.listView = listView;
    this.gradeView = gradeView;
    this.tagFirst = tagFirst;
    this.tagTwo = tagTwo;
    this.tagThree = tagThree;
    this.tagFour = tagFour;
    this.effectSvgaFirst = effectSvgaFirst;
    this.effectSvgaTwo = effectSvgaTwo;
    this.effectSvgaThree = effectSvgaThree;
    this.effectSvgaFour = effectSvgaFour;
    this.tagFive = tagFive;
    this.tagSix = tagSix;
    this.tagSeven = tagSeven;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.colorText = colorText;
    this.countText = countText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  /**
   * Returns the view that was passed to bind, after its cast, so it is the caller's own object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * bind neither attaches nor detaches rootView; it only reads ids below it and keeps references
   * to what it finds.
   */
  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Breaking out of this labeled block skips the return with id left at the failed lookup. For
    // example, if tag_three is absent, the thirty-five earlier lookups succeed, id holds
    // R.id.tag_three and the exception names it.
    missingId: {
      id = R.id.back_button;
      // A found view of the wrong class throws ClassCastException on this cast before the null
      // check is reached.
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.follow_button;
      ImageButton followButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageButton shareButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.fans_group_plate;
      FansGroupPlateView fansGroupPlate =
          (FansGroupPlateView) ViewBindings.findChildViewById(rootView, id);
      if (fansGroupPlate == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatar_frame_image;
      ImageView avatarFrameImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameImage == null) {
        break missingId;
      }

      id = R.id.big_avatar_image;
      CircleImageView bigAvatarImage =
          (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (bigAvatarImage == null) {
        break missingId;
      }

      id = R.id.entrance_svga;
      SVGAImageView entranceSvga = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (entranceSvga == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.rank_layout;
      LinearLayout rankLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.level_image;
      ImageView levelImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.verify_image;
      AppCompatImageView verifyImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (verifyImage == null) {
        break missingId;
      }

      id = R.id.crown_image;
      ImageView crownImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crownImage == null) {
        break missingId;
      }

      id = R.id.vip_image;
      ImageView vipImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.gift_frame;
      FrameLayout giftFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftFrame == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      LinearLayout middleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.effect_frame_new;
      FrameLayout effectFrameNew = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (effectFrameNew == null) {
        break missingId;
      }

      id = R.id.extra_frame;
      FrameLayout extraFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (extraFrame == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.side_layout;
      LinearLayout sideLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      RelativeLayout overlayLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.emblem_image;
      ImageView emblemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emblemImage == null) {
        break missingId;
      }

      id = R.id.number_layout;
      NumberImageLayout numberLayout =
          (NumberImageLayout) ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.header_list;
      // Only finds the RecyclerView; bind sets no adapter or layout manager on it.
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.grade_view;
      SingerGradeSmallView gradeView =
          (SingerGradeSmallView) ViewBindings.findChildViewById(rootView, id);
      if (gradeView == null) {
        break missingId;
      }

      id = R.id.tag_first;
      ShapeTextView tagFirst = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagFirst == null) {
        break missingId;
      }

      id = R.id.tag_two;
      ShapeTextView tagTwo = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagTwo == null) {
        break missingId;
      }

      id = R.id.tag_three;
      ShapeTextView tagThree = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagThree == null) {
        break missingId;
      }

      id = R.id.tag_four;
      ShapeTextView tagFour = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagFour == null) {
        break missingId;
      }

      id = R.id.effect_svga_first;
      SVGAImageView effectSvgaFirst =
          (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (effectSvgaFirst == null) {
        break missingId;
      }

      id = R.id.effect_svga_two;
      SVGAImageView effectSvgaTwo = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (effectSvgaTwo == null) {
        break missingId;
      }

      id = R.id.effect_svga_three;
      SVGAImageView effectSvgaThree =
          (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (effectSvgaThree == null) {
        break missingId;
      }

      id = R.id.effect_svga_four;
      SVGAImageView effectSvgaFour =
          (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (effectSvgaFour == null) {
        break missingId;
      }

      id = R.id.tag_five;
      ShapeTextView tagFive = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagFive == null) {
        break missingId;
      }

      id = R.id.tag_six;
      ShapeTextView tagSix = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagSix == null) {
        break missingId;
      }

      id = R.id.tag_seven;
      ShapeTextView tagSeven = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagSeven == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.color_text;
      ColorTextView colorText = (ColorTextView) ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // Arguments must stay in constructor parameter order. Many share a type, such as the
      // LinearLayouts, ImageViews, ShapeTextViews and SVGAImageViews, so a swapped pair compiles
      // yet puts one view in the other's field. The rootView cast throws ClassCastException for a
      // non-ConstraintLayout root even after every child was found.
      return new ProfileHeaderBinding((ConstraintLayout) rootView, backButton, followButton,
          menuButton, shareButton, topLayout, fansGroupPlate, infoLayout, coverImage, avatarImage,
          avatarFrameImage, bigAvatarImage, entranceSvga, bottomLayout, badgeImage, rankLayout,
          levelImage, verifyImage, crownImage, vipImage, tagLayout, giftFrame, middleLayout,
          effectFrameNew, extraFrame, contentLayout, sideLayout, footerLayout, actionLayout,
          overlayLayout, emblemImage, numberLayout, listView, gradeView, tagFirst, tagTwo,
          tagThree, tagFour, effectSvgaFirst, effectSvgaTwo, effectSvgaThree, effectSvgaFour,
          tagFive, tagSix, tagSeven, nameText, subtitleText, colorText, countText, leftLayout,
          rightLayout);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full name, of the
    // form package:id/entry, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
