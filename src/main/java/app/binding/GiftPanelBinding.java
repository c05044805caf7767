/*
 * Binds a gift panel whose root is a RelativeLayout. It exposes badge, frame and gift icons, two
 * SVGAImageView animation views, title and subtitle texts, a ColorTextView price and a content
 * RelativeLayout. bind looks up nine children in a fixed order and throws with the resource name
 * of the first absent one. It then casts the root and passes it both as the binding's root and as
 * leftPanel.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.melnovel.common.view.ColorTextView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class GiftPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatImageView frameIcon;

  @NonNull
  public final AppCompatImageView giftIcon;

  @NonNull
  public final SVGAImageView effectView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ColorTextView priceText;

  @NonNull
  public final SVGAImageView animationView;

  @NonNull
  public final RelativeLayout contentPanel;

  /**
   * Not a child view: bind stores the same root here that getRoot returns.
   */
  @NonNull
  public final RelativeLayout leftPanel;

  /**
   * Private, so only bind creates instances, and it does so only after each of its null checks has
   * passed.
   */
  private GiftPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView badgeIcon, @NonNull AppCompatImageView frameIcon,
      @NonNull AppCompatImageView giftIcon, @NonNull SVGAImageView effectView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull ColorTextView priceText, @NonNull SVGAImageView animationView,
      @NonNull RelativeLayout contentPanel, @NonNull RelativeLayout leftPanel) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.frameIcon = frameIcon;
    this.giftIcon = giftIcon;
    this.effectView = effectView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.animationView = animationView;
    this.contentPanel = contentPanel;
    this.leftPanel = leftPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run badge, frame, icon, effect, title, subtitle, price, animation, content. When two
   * views are missing, the earlier one in this order is the one reported.
   */
  @NonNull
  public static GiftPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.giftBadge;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.giftFrame;
      AppCompatImageView frameIcon = ViewBindings.findChildViewById(rootView, id);
      if (frameIcon == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      AppCompatImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      // Found under giftEffect, separately from animationView's giftAnimation. Both fields are
      // SVGAImageView, so swapping the two IDs would still compile but would swap which view each
      // field refers to.
      id = R.id.giftEffect;
      SVGAImageView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.giftTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.giftSubtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.giftPrice;
      ColorTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.giftAnimation;
      SVGAImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.giftContent;
      RelativeLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      // The cast runs after all nine lookups. A root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view exception.
      RelativeLayout leftPanel = (RelativeLayout) rootView;

      // leftPanel appears twice, first as rootView and last as the leftPanel field.
      return new GiftPanelBinding(leftPanel, badgeIcon, frameIcon, giftIcon, effectView, titleText, subtitleText, priceText, animationView, contentPanel, leftPanel);
    }
    // Reached only through a break. If the price view is absent, for example, id is R.id.giftPrice
    // and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
