/*
 * Gives typed access to the fifteen views of a profile panel whose root is a LinearLayout. Those
 * views are seven TextView labels, three ImageView images, four AppCompatImageView icons and a
 * RelativeLayout header. bind searches for them in the same order the constructor takes them and
 * throws at the first one missing, so a returned binding always has every field non-null.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class ProfileMenuBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Field declaration order matches neither the constructor nor the lookups; only the
     * constructor's parameter order matters to bind.
     */
    public final TextView nameText;

    public final TextView followText;

    public final TextView commentText;

    public final ImageView avatarImage;

    public final TextView levelText;

    public final TextView giftText;

    public final RelativeLayout headerLayout;

    /**
     * The four AppCompatImageView fields need views that really are AppCompatImageView or a
     * subclass, while the plain ImageView fields accept either, since AppCompatImageView extends
     * ImageView.
     */
    public final AppCompatImageView badgeIcon;

    public final TextView likeText;

    public final AppCompatImageView giftIcon;

    public final AppCompatImageView vipIcon;

    public final ImageView coverImage;

    public final TextView fansText;

    public final AppCompatImageView crownIcon;

    public final ImageView shareImage;

    /**
     * Seven TextView parameters sit among the others, so two labels passed in swapped positions
     * still compile and show text in the wrong places. Keep the call in bind aligned with this
     * list.
     */
    private ProfileMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
            @NonNull ImageView avatarImage, @NonNull TextView levelText,
            @NonNull RelativeLayout headerLayout, @NonNull AppCompatImageView badgeIcon,
            @NonNull AppCompatImageView vipIcon, @NonNull TextView followText,
            @NonNull TextView fansText, @NonNull AppCompatImageView crownIcon,
            @NonNull TextView likeText, @NonNull ImageView coverImage,
            @NonNull ImageView shareImage, @NonNull TextView commentText,
            @NonNull AppCompatImageView giftIcon, @NonNull TextView giftText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.levelText = levelText;
        this.headerLayout = headerLayout;
        this.badgeIcon = badgeIcon;
        this.vipIcon = vipIcon;
        this.followText = followText;
        this.fansText = fansText;
        this.crownIcon = crownIcon;
        this.likeText = likeText;
        this.coverImage = coverImage;
        this.shareImage = shareImage;
        this.commentText = commentText;
        this.giftIcon = giftIcon;
        this.giftText = giftText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileMenuBinding bind(@NonNull View view) {
        // Tracks the id being searched; only the first missing one can be reported, because the
        // search stops there.
        int id;
        missingId: {
            // Lookups run in constructor order. If both profileVipIcon and profileGiftText are
            // missing, the error names profileVipIcon, and fixing it alone then exposes
            // profileGiftText on the next call.
            id = R.id.profileNameText;
            TextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText != null) {
                id = R.id.profileAvatarImage;
                ImageView avatarImage = ViewBindings.findChildViewById(view, id);
                if (avatarImage != null) {
                    id = R.id.profileLevelText;
                    TextView levelText = ViewBindings.findChildViewById(view, id);
                    if (levelText != null) {
                        id = R.id.profileHeaderLayout;
                        // The header is a RelativeLayout child found by id, never the root,
                        // because the search only covers the root's children.
                        RelativeLayout headerLayout = ViewBindings.findChildViewById(view, id);
                        if (headerLayout != null) {
                            id = R.id.profileBadgeIcon;
                            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(view, id);
                            if (badgeIcon != null) {
                                id = R.id.profileVipIcon;
                                AppCompatImageView vipIcon = ViewBindings.findChildViewById(view, id);
                                if (vipIcon != null) {
                                    id = R.id.profileFollowText;
                                    TextView followText = ViewBindings.findChildViewById(view, id);
                                    if (followText != null) {
                                        id = R.id.profileFansText;
                                        TextView fansText = ViewBindings.findChildViewById(view, id);
                                        if (fansText != null) {
                                            id = R.id.profileCrownIcon;
                                            AppCompatImageView crownIcon = ViewBindings.findChildViewById(view, id);
                                            if (crownIcon != null) {
                                                id = R.id.profileLikeText;
                                                TextView likeText = ViewBindings.findChildViewById(view, id);
                                                if (likeText != null) {
                                                    id = R.id.profileCoverImage;
                                                    ImageView coverImage = ViewBindings.findChildViewById(view, id);
                                                    if (coverImage != null) {
                                                        id = R.id.profileShareImage;
                                                        ImageView shareImage = ViewBindings.findChildViewById(view, id);
                                                        if (shareImage != null) {
                                                            id = R.id.profileCommentText;
                                                            TextView commentText = ViewBindings.findChildViewById(view, id);
                                                            if (commentText != null) {
                                                                id = R.id.profileGiftIcon;
                                                                AppCompatImageView giftIcon = ViewBindings.findChildViewById(view, id);
                                                                if (giftIcon != null) {
                                                                    id = R.id.profileGiftText;
                                                                    TextView giftText = ViewBindings.findChildViewById(view, id);
                                                                    if (giftText != null) {
                                                                        // The LinearLayout cast runs last, so a root of
                                                                        // another type throws ClassCastException only after
                                                                        // all fifteen lookups succeed.
                                                                        return new ProfileMenuBinding((LinearLayout) view, nameText,
                                                                                avatarImage, levelText, headerLayout, badgeIcon,
                                                                                vipIcon, followText, fansText, crownIcon,
                                                                                likeText, coverImage, shareImage, commentText,
                                                                                giftIcon, giftText);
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
        // Converts the id of the first missing view, for example R.id.profileCrownIcon, into its
        // resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        // The NullPointerException carries that name so the missing view can be found in the
        // layout without decoding an int.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
