/*
 * Gives typed, non-null access to the twenty-eight child views of a screen whose root is a
 * RelativeLayout. The static bind method looks up each child by resource id in a fixed order and
 * stops at the first id that finds nothing, throwing with that id's resource name. If every child
 * is found, bind builds an instance that holds all the views together with the root. The private
 * constructor only stores references, so every instance comes from bind with all fields filled,
 * and getRoot returns the same root view that was passed in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovel.common.view.ColorTextView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

/**
 * Implementing ViewBinding lets code that handles any binding call getRoot without knowing which
 * layout this is.
 */
public final class HomeScreenBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; it stays private and is exposed only through getRoot, with its
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, so it points at the same view
   * object for the life of this binding.
   */
  @NonNull
  public final AppCompatImageView iconBadge;

  @NonNull
  public final AppCompatImageView iconStar;

  @NonNull
  public final AppCompatImageView iconShare;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final AppCompatImageView iconPlay;

  @NonNull
  public final AppCompatImageView iconHeart;

  @NonNull
  public final AppCompatImageView iconMore;

  @NonNull
  public final AppCompatImageView iconAvatar;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * The four SVGAImageView fields come from the svgaplayer library; this class only stores them
   * and starts no animation on them.
   */
  @NonNull
  public final SVGAImageView giftAnimation;

  @NonNull
  public final SVGAImageView effectAnimation;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final SVGAImageView bannerAnimation;

  @NonNull
  public final SVGAImageView crownAnimation;

  @NonNull
  public final SVGAImageView badgeAnimation;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * nameText and tagText are typed as the app's ColorTextView rather than AppCompatTextView, so
   * the casts in bind need those ids to hold that class or a subclass.
   */
  @NonNull
  public final ColorTextView nameText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final ColorTextView tagText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Private, so bind is the only way to get an instance, and bind has already rejected every null;
   * the constructor checks nothing and just copies references.
   */
  private HomeScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iconBadge, @NonNull AppCompatImageView iconStar,
      @NonNull AppCompatImageView iconShare, @NonNull AppCompatImageView iconClose,
      @NonNull AppCompatImageView iconPlay, @NonNull AppCompatImageView iconHeart,
      @NonNull AppCompatImageView iconMore, @NonNull AppCompatImageView iconAvatar,
      @NonNull RelativeLayout headerLayout, @NonNull LinearLayout footerLayout,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout actionLayout,
      @NonNull SVGAImageView giftAnimation, @NonNull SVGAImageView effectAnimation,
      @NonNull ConstraintLayout topPanel, @NonNull ConstraintLayout bottomPanel,
      @NonNull SVGAImageView bannerAnimation, @NonNull SVGAImageView crownAnimation,
      @NonNull SVGAImageView badgeAnimation, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull ColorTextView nameText,
      @NonNull AppCompatTextView countText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView hintText, @NonNull ColorTextView tagText,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.iconBadge = iconBadge;
    this.iconStar = iconStar;
    this.iconShare = iconShare;
    this.iconClose = iconClose;
    this.iconPlay = iconPlay;
    this.iconHeart = iconHeart;
    this.iconMore = iconMore;
    this.iconAvatar = iconAvatar;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.giftAnimation = giftAnimation;
    this.effectAnimation = effectAnimation;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.bannerAnimation = bannerAnimation;
    this.crownAnimation = crownAnimation;
    this.badgeAnimation = badgeAnimation;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
    this.countText = countText;
    this.priceText = priceText;
    this.hintText = hintText;
    this.tagText = tagText;
    this.labelText = labelText;
    this.footerText = footerText;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the stored root as a RelativeLayout, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves each child id with ViewBindings.findChildViewById, which returns null when no view
   * below rootView has that id. A view found with the wrong class fails its cast with
   * ClassCastException instead. The root is cast to RelativeLayout only after all twenty-eight
   * lookups succeed.
   */
  @NonNull
  public static HomeScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after the block still knows which lookup
    // failed.
    int id;
    // Each failed lookup runs break missingId, which skips the return and falls through to the
    // throw. The label and the String local of the same name do not clash, because Java keeps
    // labels in a separate namespace.
    missingId: {
      id = R.id.homeIconBadge;
      AppCompatImageView iconBadge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      // id is assigned before each lookup, so at a break it still holds the failing id. Example:
      // if homeIconBadge is found but homeIconStar is not, id is R.id.homeIconStar at the break,
      // and the message names that view.
      id = R.id.homeIconStar;
      AppCompatImageView iconStar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconStar == null) {
        break missingId;
      }

      id = R.id.homeIconShare;
      AppCompatImageView iconShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.homeIconClose;
      AppCompatImageView iconClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.homeIconPlay;
      AppCompatImageView iconPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.homeIconHeart;
      AppCompatImageView iconHeart = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconHeart == null) {
        break missingId;
      }

      id = R.id.homeIconMore;
      AppCompatImageView iconMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.homeIconAvatar;
      AppCompatImageView iconAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar == null) {
        break missingId;
      }

      // Containers are looked up like leaf views, and findChildViewById searches the whole subtree
      // under the root, so a container and its own children can both be required.
      id = R.id.homeHeaderLayout;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.homeFooterLayout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.homeContentLayout;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.homeActionLayout;
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.homeGiftAnimation;
      SVGAImageView giftAnimation = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftAnimation == null) {
        break missingId;
      }

      id = R.id.homeEffectAnimation;
      SVGAImageView effectAnimation = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (effectAnimation == null) {
        break missingId;
      }

      id = R.id.homeTopPanel;
      ConstraintLayout topPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.homeBottomPanel;
      ConstraintLayout bottomPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.homeBannerAnimation;
      SVGAImageView bannerAnimation = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerAnimation == null) {
        break missingId;
      }

      id = R.id.homeCrownAnimation;
      SVGAImageView crownAnimation = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (crownAnimation == null) {
        break missingId;
      }

      id = R.id.homeBadgeAnimation;
      SVGAImageView badgeAnimation = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeAnimation == null) {
        break missingId;
      }

      id = R.id.homeTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.homeSubtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.homeNameText;
      ColorTextView nameText = (ColorTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.homeCountText;
      AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.homePriceText;
      AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.homeHintText;
      AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.homeTagText;
      ColorTextView tagText = (ColorTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.homeLabelText;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.homeFooterText;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root cast throws ClassCastException
      // if the bound view is not a RelativeLayout.
      return new HomeScreenBinding((RelativeLayout) rootView, iconBadge, iconStar, iconShare,
          iconClose, iconPlay, iconHeart, iconMore, iconAvatar, headerLayout, footerLayout,
          contentLayout, actionLayout, giftAnimation, effectAnimation, topPanel, bottomPanel,
          bannerAnimation, crownAnimation, badgeAnimation, titleText, subtitleText, nameText,
          countText, priceText, hintText, tagText, labelText, footerText);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry, for
    // example one ending in id/homeIconStar. An id with no resource entry makes this call throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required child fails here at bind time with the view named, instead
    // of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
