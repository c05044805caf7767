/*
 * Binds sixteen required views of an item layout with a ConstraintLayout root, including two
 * SVGAImageViews, a NumberImageLayout, a ShapeConstraintLayout and a ShapeTextView. Only bind is
 * offered, so the caller inflates the item and passes in its root. bind checks each id in a fixed
 * order and either returns a fully populated instance or throws, naming the first id with no view.
 * Several ids are shared with ItemCardBinding, and some field names here do not match the id they
 * are read from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.number.NumberImageLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class ItemBannerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Every field is non-null on any instance bind returns.
     */
    public final AppCompatImageView badgeImage;
    public final SVGAImageView topSvga;
    public final SVGAImageView bottomSvga;
    /**
     * avatarImage is read from iconImageId and frameImage from coverImageId, the same ids
     * ItemCardBinding reads into iconImage and coverImage. Lookups are confined to the given root,
     * so sharing ids across the two layouts does not mix their views.
     */
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView frameImage;
    public final RelativeLayout overlayLayout;
    public final AppCompatImageView crownImage;
    /**
     * The cast in bind requires the view under bannerNumberId to be a NumberImageLayout or a
     * subclass.
     */
    public final NumberImageLayout numberLayout;
    public final FrameLayout frameContainer;
    public final AppCompatImageView vipImage;
    public final ShapeConstraintLayout cardLayout;
    /**
     * priceText comes from actionButtonId, nameText from titleTextId and tagText from timeTextId.
     * When editing the layout, search by these ids rather than by the field names.
     */
    public final ShapeTextView priceText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView levelText;
    public final AppCompatTextView tagText;
    public final AppCompatImageView closeImage;

    /**
     * Private and called only from bind, after all sixteen null checks. Six parameters share the
     * AppCompatImageView type and three share AppCompatTextView, so reordering them would compile
     * but assign views to the wrong fields.
     */
    private ItemBannerBinding(ConstraintLayout rootView,
                              AppCompatImageView badgeImage,
                              SVGAImageView topSvga,
                              SVGAImageView bottomSvga,
                              AppCompatImageView avatarImage,
                              AppCompatImageView frameImage,
                              RelativeLayout overlayLayout,
                              AppCompatImageView crownImage,
                              NumberImageLayout numberLayout,
                              FrameLayout frameContainer,
                              AppCompatImageView vipImage,
                              ShapeConstraintLayout cardLayout,
                              ShapeTextView priceText,
                              AppCompatTextView nameText,
                              AppCompatTextView levelText,
                              AppCompatTextView tagText,
                              AppCompatImageView closeImage) {
        this.rootView = rootView;
        this.badgeImage = badgeImage;
        this.topSvga = topSvga;
        this.bottomSvga = bottomSvga;
        this.avatarImage = avatarImage;
        this.frameImage = frameImage;
        this.overlayLayout = overlayLayout;
        this.crownImage = crownImage;
        this.numberLayout = numberLayout;
        this.frameContainer = frameContainer;
        this.vipImage = vipImage;
        this.cardLayout = cardLayout;
        this.priceText = priceText;
        this.nameText = nameText;
        this.levelText = levelText;
        this.tagText = tagText;
        this.closeImage = closeImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind, already cast to ConstraintLayout.
        return rootView;
    }

    /**
     * rootView is cast to ConstraintLayout only when the result is built, after all sixteen
     * lookups succeed. A root of another class then throws ClassCastException.
     */
    public static ItemBannerBinding bind(View rootView) {
        // viewId names the lookup in progress and is left unchanged when a lookup returns null.
        // That is how the final exception knows which id is missing.
        int viewId = R.id.bannerBadgeId;
        AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (badgeImage != null) {
            viewId = R.id.bannerTopSvgaId;
            SVGAImageView topSvga = (SVGAImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (topSvga != null) {
                viewId = R.id.bannerBottomSvgaId;
                SVGAImageView bottomSvga = (SVGAImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (bottomSvga != null) {
                    viewId = R.id.iconImageId;
                    AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                    if (avatarImage != null) {
                        viewId = R.id.coverImageId;
                        AppCompatImageView frameImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                        if (frameImage != null) {
                            viewId = R.id.bannerOverlayId;
                            RelativeLayout overlayLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                            if (overlayLayout != null) {
                                viewId = R.id.bannerCrownId;
                                AppCompatImageView crownImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                if (crownImage != null) {
                                    viewId = R.id.bannerNumberId;
                                    NumberImageLayout numberLayout = (NumberImageLayout) ViewBindings.findChildViewById(rootView, viewId);
                                    if (numberLayout != null) {
                                        viewId = R.id.bannerFrameContainerId;
                                        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
                                        if (frameContainer != null) {
                                            viewId = R.id.bannerVipId;
                                            AppCompatImageView vipImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (vipImage != null) {
                                                viewId = R.id.bannerCardId;
                                                // The card must be a ShapeConstraintLayout. Any view
                                                // under bannerCardId that is not that class or a
                                                // subclass fails the cast with ClassCastException.
                                                ShapeConstraintLayout cardLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                if (cardLayout != null) {
                                                    viewId = R.id.actionButtonId;
                                                    // Read from actionButtonId, although the field is
                                                    // called priceText.
                                                    ShapeTextView priceText = (ShapeTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (priceText != null) {
                                                        viewId = R.id.titleTextId;
                                                        AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                        if (nameText != null) {
                                                            viewId = R.id.levelTextId;
                                                            AppCompatTextView levelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                            if (levelText != null) {
                                                                viewId = R.id.timeTextId;
                                                                AppCompatTextView tagText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                if (tagText != null) {
                                                                    viewId = R.id.bannerCloseId;
                                                                    AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (closeImage != null) {
                                                                        return new ItemBannerBinding((ConstraintLayout) rootView, badgeImage, topSvga, bottomSvga, avatarImage, frameImage, overlayLayout, crownImage, numberLayout, frameContainer, vipImage, cardLayout, priceText, nameText, levelText, tagText, closeImage);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if every lookup through cardLayout succeeds but nothing sits under
        // actionButtonId, the chain exits at the twelfth check with viewId equal to
        // R.id.actionButtonId. The message reports that id even though the field is priceText, and
        // the four later ids are not searched.
        String missingId = rootView.getResources().getResourceName(viewId);
        // Throws NullPointerException with the resource name appended to a fixed prefix, instead
        // of returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
