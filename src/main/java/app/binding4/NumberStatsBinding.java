/*
 * Binds a statistics layout rooted at a ConstraintLayout: an avatar image, three NumberTextView
 * counters, several ImageView icons and a ShapeConstraintLayout group. bind looks up eleven child
 * views by id in a fixed order and throws on the first one that is absent. The root is also
 * exposed as contentLayout, so that field and getRoot give the same object. Callers use the public
 * fields directly once bind returns.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.NumberTextView;
import com.hjq.shape.layout.ShapeConstraintLayout;

import com.MelnoVel.app.R;

public final class NumberStatsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ShapeConstraintLayout statsLayout;

    public final NumberTextView followersCount;

    public final ImageView followIcon;

    public final NumberTextView likesCount;

    public final ImageView likeIcon;

    public final ImageView avatarImage;

    public final NumberTextView coinsCount;

    /**
     * Refers to the same object as the private root, because bind casts the passed view and hands
     * it to the constructor twice; contentLayout == getRoot() always holds.
     */
    public final ConstraintLayout contentLayout;

    public final ImageView shareIcon;

    public final ImageView commentIcon;

    public final ImageView giftIcon;

    public final ImageView coinIcon;

    /**
     * Seven parameters are ImageView and three are NumberTextView, so an argument swapped between
     * two of the same type compiles and silently rebinds a field; the call in bind must match this
     * order position by position.
     */
    private NumberStatsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
            @NonNull ConstraintLayout contentLayout, @NonNull ShapeConstraintLayout statsLayout,
            @NonNull NumberTextView followersCount, @NonNull ImageView followIcon,
            @NonNull ImageView likeIcon, @NonNull ImageView shareIcon,
            @NonNull NumberTextView likesCount, @NonNull ImageView commentIcon,
            @NonNull ImageView giftIcon, @NonNull ImageView coinIcon,
            @NonNull NumberTextView coinsCount) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.statsLayout = statsLayout;
        this.followersCount = followersCount;
        this.followIcon = followIcon;
        this.likeIcon = likeIcon;
        this.shareIcon = shareIcon;
        this.likesCount = likesCount;
        this.commentIcon = commentIcon;
        this.giftIcon = giftIcon;
        this.coinIcon = coinIcon;
        this.coinsCount = coinsCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NumberStatsBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.statsAvatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(view, id);
            if (avatarImage != null) {
                // The root is cast as soon as the first lookup succeeds and before the other ten
                // run. A root that is not a ConstraintLayout therefore throws ClassCastException
                // here even if later views are also missing. If statsAvatarImage itself is absent,
                // the missing-view error is thrown first instead.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.statsLayout;
                // Found under its own id among the children, so statsLayout is always a different
                // view from the root.
                ShapeConstraintLayout statsLayout = ViewBindings.findChildViewById(view, id);
                if (statsLayout != null) {
                    id = R.id.statsFollowersCount;
                    NumberTextView followersCount = ViewBindings.findChildViewById(view, id);
                    if (followersCount != null) {
                        id = R.id.statsFollowIcon;
                        ImageView followIcon = ViewBindings.findChildViewById(view, id);
                        if (followIcon != null) {
                            id = R.id.statsLikeIcon;
                            ImageView likeIcon = ViewBindings.findChildViewById(view, id);
                            if (likeIcon != null) {
                                id = R.id.statsShareIcon;
                                ImageView shareIcon = ViewBindings.findChildViewById(view, id);
                                if (shareIcon != null) {
                                    id = R.id.statsLikesCount;
                                    NumberTextView likesCount = ViewBindings.findChildViewById(view, id);
                                    if (likesCount != null) {
                                        id = R.id.statsCommentIcon;
                                        ImageView commentIcon = ViewBindings.findChildViewById(view, id);
                                        if (commentIcon != null) {
                                            id = R.id.statsGiftIcon;
                                            ImageView giftIcon = ViewBindings.findChildViewById(view, id);
                                            if (giftIcon != null) {
                                                id = R.id.statsCoinIcon;
                                                ImageView coinIcon = ViewBindings.findChildViewById(view, id);
                                                if (coinIcon != null) {
                                                    id = R.id.statsCoinsCount;
                                                    NumberTextView coinsCount = ViewBindings.findChildViewById(view, id);
                                                    if (coinsCount != null) {
                                                        // Casts view again for the root argument; this
                                                        // cannot fail, since the same cast already succeeded
                                                        // earlier in the method.
                                                        return new NumberStatsBinding((ConstraintLayout) view, avatarImage,
                                                                constraintLayout, statsLayout, followersCount, followIcon,
                                                                likeIcon, shareIcon, likesCount, commentIcon, giftIcon,
                                                                coinIcon, coinsCount);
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
        // Example: if statsGiftIcon is absent, id was last set to R.id.statsGiftIcon, so the
        // message names that id and statsCoinIcon and statsCoinsCount are never looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
