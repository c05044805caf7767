/*
 * Holds typed references to the views of a live-room screen whose root is a LinearLayout, so
 * callers reach each widget through a field instead of repeated findViewById calls. The only way
 * to build one is bind, which looks up sixteen child views by resource id one after another. It
 * stops at the first view that is absent, and otherwise passes all sixteen with the cast root to
 * the private constructor. Every field is final and set once, so a binding stays tied to the one
 * view tree it was made from, and getRoot hands back that tree's root.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.CustomSmoothSeekBar;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class LiveRoomBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout so callers need no cast.
     */
    private final LinearLayout rootView;

    /**
     * effectAnimation and giftAnimation are both SVGAImageView and differ only by their ids,
     * liveEffectAnimation and liveGiftAnimation, so code driving one animation must pick the right
     * field.
     */
    public final SVGAImageView effectAnimation;

    public final AppCompatImageView moreIcon;

    public final AppCompatImageView micIcon;

    public final AppCompatTextView countText;

    public final AppCompatImageView shareIcon;

    public final AppCompatTextView nameText;

    public final AppCompatImageView cameraIcon;

    public final AppCompatTextView priceText;

    public final AppCompatTextView statusText;

    public final CustomSmoothSeekBar volumeSeekBar;

    public final LinearLayout bottomPanel;

    public final AppCompatImageView closeIcon;

    public final RelativeLayout messageLayout;

    public final SVGAImageView giftAnimation;

    /**
     * Filled from the id recyclerView rather than an id named after this field, so renaming that
     * id in the layout breaks this lookup.
     */
    public final RecyclerView messageList;

    public final AppCompatTextView timeText;

    /**
     * Parameter order differs from the field order and is what bind must follow. Five parameters
     * are AppCompatImageView and five are AppCompatTextView, so swapping two of the same type
     * still compiles and binds, say, micIcon to the view meant for shareIcon.
     */
    private LiveRoomBinding(@NonNull LinearLayout rootView, @NonNull SVGAImageView effectAnimation,
            @NonNull AppCompatImageView moreIcon, @NonNull AppCompatImageView micIcon,
            @NonNull AppCompatImageView shareIcon, @NonNull AppCompatImageView cameraIcon,
            @NonNull AppCompatImageView closeIcon, @NonNull SVGAImageView giftAnimation,
            @NonNull LinearLayout bottomPanel, @NonNull CustomSmoothSeekBar volumeSeekBar,
            @NonNull RelativeLayout messageLayout, @NonNull RecyclerView messageList,
            @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView countText, @NonNull AppCompatTextView timeText,
            @NonNull AppCompatTextView statusText) {
        this.rootView = rootView;
        this.effectAnimation = effectAnimation;
        this.moreIcon = moreIcon;
        this.micIcon = micIcon;
        this.countText = countText;
        this.shareIcon = shareIcon;
        this.nameText = nameText;
        this.cameraIcon = cameraIcon;
        this.priceText = priceText;
        this.statusText = statusText;
        this.volumeSeekBar = volumeSeekBar;
        this.bottomPanel = bottomPanel;
        this.closeIcon = closeIcon;
        this.messageLayout = messageLayout;
        this.giftAnimation = giftAnimation;
        this.messageList = messageList;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomBinding bind(@NonNull View view) {
        // Set just before each lookup, so once a lookup fails it still holds the id of the view
        // that was missing when control reaches the message built after the block.
        int id;
        // No statement breaks out of this labeled block. A failed null check skips the remaining
        // nested ifs and execution falls through to the exception after the block, while full
        // success returns from the innermost if.
        missingId: {
            id = R.id.liveEffectAnimation;
            // findChildViewById searches only inside the children of view, so the root's own id is
            // never matched. The result is cast to the declared widget type, so a view of another
            // type under this id fails with ClassCastException rather than the missing-view error.
            SVGAImageView effectAnimation = ViewBindings.findChildViewById(view, id);
            if (effectAnimation != null) {
                id = R.id.liveMoreIcon;
                AppCompatImageView moreIcon = ViewBindings.findChildViewById(view, id);
                if (moreIcon != null) {
                    id = R.id.liveMicIcon;
                    AppCompatImageView micIcon = ViewBindings.findChildViewById(view, id);
                    if (micIcon != null) {
                        id = R.id.liveShareIcon;
                        AppCompatImageView shareIcon = ViewBindings.findChildViewById(view, id);
                        if (shareIcon != null) {
                            id = R.id.liveCameraIcon;
                            AppCompatImageView cameraIcon = ViewBindings.findChildViewById(view, id);
                            if (cameraIcon != null) {
                                id = R.id.liveCloseIcon;
                                AppCompatImageView closeIcon = ViewBindings.findChildViewById(view, id);
                                if (closeIcon != null) {
                                    id = R.id.liveGiftAnimation;
                                    SVGAImageView giftAnimation = ViewBindings.findChildViewById(view, id);
                                    if (giftAnimation != null) {
                                        id = R.id.liveBottomPanel;
                                        LinearLayout bottomPanel = ViewBindings.findChildViewById(view, id);
                                        if (bottomPanel != null) {
                                            id = R.id.liveVolumeSeekBar;
                                            CustomSmoothSeekBar volumeSeekBar = ViewBindings.findChildViewById(view, id);
                                            if (volumeSeekBar != null) {
                                                id = R.id.liveMessageLayout;
                                                RelativeLayout messageLayout = ViewBindings.findChildViewById(view, id);
                                                if (messageLayout != null) {
                                                    id = R.id.recyclerView;
                                                    RecyclerView messageList = ViewBindings.findChildViewById(view, id);
                                                    if (messageList != null) {
                                                        id = R.id.liveNameText;
                                                        AppCompatTextView nameText = ViewBindings.findChildViewById(view, id);
                                                        if (nameText != null) {
                                                            id = R.id.livePriceText;
                                                            AppCompatTextView priceText = ViewBindings.findChildViewById(view, id);
                                                            if (priceText != null) {
                                                                id = R.id.liveCountText;
                                                                AppCompatTextView countText = ViewBindings.findChildViewById(view, id);
                                                                if (countText != null) {
                                                                    id = R.id.liveTimeText;
                                                                    AppCompatTextView timeText = ViewBindings.findChildViewById(view, id);
                                                                    if (timeText != null) {
                                                                        id = R.id.liveStatusText;
                                                                        AppCompatTextView statusText = ViewBindings.findChildViewById(view, id);
                                                                        if (statusText != null) {
                                                                            // The root is cast only here, after all sixteen
                                                                            // lookups succeed, so a root of another type
                                                                            // surfaces as ClassCastException only when every
                                                                            // child was found.
                                                                            return new LiveRoomBinding((LinearLayout) view, effectAnimation,
                                                                                    moreIcon, micIcon, shareIcon, cameraIcon, closeIcon,
                                                                                    giftAnimation, bottomPanel, volumeSeekBar, messageLayout,
                                                                                    messageList, nameText, priceText, countText, timeText,
                                                                                    statusText);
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
        }
        // getResourceName turns the stored int into its package:type/entry name, so a missing
        // liveMicIcon is reported by name instead of as a raw number.
        String missingId = view.getResources().getResourceName(id);
        // Signals an absent required view as NullPointerException; a caller catching some other
        // exception type will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
