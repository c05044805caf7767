/*
 * Binds a profile card rooted in a ConstraintLayout with thirty-one required children found by ID.
 * They include image views, text views, StrokeTextView labels, three RecyclerView lists, linear
 * and constraint sub-layouts, a plain View, an SVGAImageView and a VideoView. bind looks them up
 * one at a time in the order the fields are declared and throws with the resource name of the
 * first one absent. Only after all are found does it cast the root and build the binding through
 * the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.common.view.StrokeTextView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class ProfileCardBinding implements ViewBinding {
  /**
   * Not looked up: bind casts the view it is given and stores it here for getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout favCountLayout;

  @NonNull
  public final ImageView favCountIcon;

  @NonNull
  public final ImageView starCountIcon;

  @NonNull
  public final LinearLayout giftLayout;

  @NonNull
  public final StrokeTextView giftText;

  /**
   * Typed as plain View, so any widget class under this ID satisfies the lookup.
   */
  @NonNull
  public final View splitView;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView bottomLeftIcon;

  @NonNull
  public final ImageView bottomRightIcon;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final LinearLayout rankLayout;

  @NonNull
  public final StrokeTextView rankText;

  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final LinearLayout promoLayout;

  @NonNull
  public final StrokeTextView promoText;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final StrokeTextView tagText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView playIcon;

  /**
   * Last in the lookup order, so it is bound only after every other child has been found.
   */
  @NonNull
  public final VideoView promoVideo;

  /**
   * Takes thirty-two positional arguments in field-declaration order. Many share a type
   * (ImageView, StrokeTextView, RecyclerView, LinearLayout), so swapping two of the same type
   * would still compile but would bind fields to the wrong views.
   */
  private ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView nameText,
      @NonNull ImageView avatarImage, @NonNull ImageView levelIcon, @NonNull ImageView badgeImage,
      @NonNull LinearLayout favCountLayout, @NonNull ImageView favCountIcon,
      @NonNull ImageView starCountIcon, @NonNull LinearLayout giftLayout,
      @NonNull StrokeTextView giftText, @NonNull View splitView, @NonNull RecyclerView photoList,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView bottomText,
      @NonNull ImageView bottomLeftIcon, @NonNull ImageView bottomRightIcon,
      @NonNull RecyclerView rankList, @NonNull LinearLayout rankLayout,
      @NonNull StrokeTextView rankText, @NonNull SVGAImageView svgaImageView,
      @NonNull LinearLayout promoLayout, @NonNull StrokeTextView promoText,
      @NonNull ImageView cardIcon, @NonNull RecyclerView cardList, @NonNull LinearLayout tagLayout,
      @NonNull StrokeTextView tagText, @NonNull ImageView moreIcon, @NonNull TextView timeText,
      @NonNull ImageView playIcon, @NonNull VideoView promoVideo) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bottomLayout = bottomLayout;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.levelIcon = levelIcon;
    this.badgeImage = badgeImage;
    this.favCountLayout = favCountLayout;
    this.favCountIcon = favCountIcon;
    this.starCountIcon = starCountIcon;
    this.giftLayout = giftLayout;
    this.giftText = giftText;
    this.splitView = splitView;
    this.photoList = photoList;
    this.infoLayout = infoLayout;
    this.bottomText = bottomText;
    this.bottomLeftIcon = bottomLeftIcon;
    this.bottomRightIcon = bottomRightIcon;
    this.rankList = rankList;
    this.rankLayout = rankLayout;
    this.rankText = rankText;
    this.svgaImageView = svgaImageView;
    this.promoLayout = promoLayout;
    this.promoText = promoText;
    this.cardIcon = cardIcon;
    this.cardList = cardList;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
    this.moreIcon = moreIcon;
    this.timeText = timeText;
    this.playIcon = playIcon;
    this.promoVideo = promoVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects an already inflated card root. Every lookup is required, so a layout variant lacking
   * any one child makes bind throw rather than return a partly filled binding.
   */
  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id before searching, so on a null result the throw below reports this
      // exact ID.
      id = R.id.profileBackground;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.profileBottomLayout;
      // findChildViewById is generic, and the class check happens at this assignment. A view of
      // another class under this ID fails with ClassCastException here, not with the missing-view
      // message.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profileAvatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.profileLevel;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.profileBadge;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.profileFavLayout;
      LinearLayout favCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (favCountLayout == null) {
        break missingId;
      }

      id = R.id.profileFavIcon;
      ImageView favCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (favCountIcon == null) {
        break missingId;
      }

      id = R.id.profileStarIcon;
      ImageView starCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (starCountIcon == null) {
        break missingId;
      }

      id = R.id.profileGiftLayout;
      LinearLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.profileGiftText;
      StrokeTextView giftText = ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      id = R.id.profileSplit;
      // Because the variable is View, no class check can fail here; only absence is tested.
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.profilePhotoList;
      // First of three RecyclerView lookups, with rankList and cardList following. Each has its
      // own ID, so the three fields never share a view.
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.profileInfoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.profileBottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.profileBottomLeftIcon;
      ImageView bottomLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftIcon == null) {
        break missingId;
      }

      id = R.id.profileBottomRightIcon;
      ImageView bottomRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightIcon == null) {
        break missingId;
      }

      id = R.id.profileRankList;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.profileRankLayout;
      LinearLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.profileRankText;
      StrokeTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.profileSvga;
      // The layout must declare an SVGAImageView (or a subclass) under profileSvga, or this
      // assignment throws ClassCastException.
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.profilePromoLayout;
      LinearLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.profilePromoText;
      StrokeTextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.profileCardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.profileCardList;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.profileTagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.profileTagText;
      StrokeTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.profileMoreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.profileTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.profilePlayIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.profilePromoVideo;
      // The layout must provide a VideoView under profilePromoVideo. This is the last child
      // checked before the binding is built.
      VideoView promoVideo = ViewBindings.findChildViewById(rootView, id);
      if (promoVideo == null) {
        break missingId;
      }

      // The root cast runs inside this call, after all thirty-one lookups. A root of any other
      // type throws ClassCastException here.
      return new ProfileCardBinding((ConstraintLayout) rootView, backgroundImage, bottomLayout, nameText, avatarImage, levelIcon, badgeImage, favCountLayout, favCountIcon, starCountIcon, giftLayout, giftText, splitView, photoList, infoLayout, bottomText, bottomLeftIcon, bottomRightIcon, rankList, rankLayout, rankText, svgaImageView, promoLayout, promoText, cardIcon, cardList, tagLayout, tagText, moreIcon, timeText, playIcon, promoVideo);
    }
    // Reached only through a break. If profilePlayIcon is absent, for example, the twenty-nine
    // earlier views were found, id holds R.id.profilePlayIcon, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
