/*
 * Binds a layout with a ConstraintLayout root to sixteen child views: seven TextViews, six
 * ImageViews, a RecyclerView and two UserHeadView instances. All sixteen are required. bind walks
 * them in a fixed order, from the title text to the more icon, and creates the instance through
 * the private constructor only when every one was found. A single missing child makes bind throw
 * with that child's resource name, and the later lookups are skipped. The resulting object only
 * holds references, and getRoot returns the view passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;
import com.melnovel.common.view.UserHeadView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** 页面根布局绑定。 */
public final class ItemDetailBinding implements ViewBinding {
    /**
     * Root view passed to bind; it is private and read through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Every field below is final and set once in the constructor, in the same order that bind
     * looks the views up.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView coverImage;

    /**
     * Found under item_detail_list_view; bind sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView statusText;

    /**
     * authorHead and replyHead share the UserHeadView type but come from two distinct ids,
     * item_detail_author_head and item_detail_reply_head.
     */
    @NonNull
    public final UserHeadView authorHead;

    @NonNull
    public final UserHeadView replyHead;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public static ItemDetailBinding bind(@NonNull View view) {
        // id is overwritten before each of the sixteen lookups, and its value when control reaches
        // the throw is what the message reports.
        int id;
        id = R.id.item_detail_title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        // The checks are nested sixteen deep, so their order decides which missing child gets
        // reported. If both item_detail_price_text and item_detail_more_icon are absent, only the
        // price text is named, because the search stops there.
        if (titleText != null) {
            id = R.id.item_detail_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = R.id.item_detail_avatar_image;
                ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (avatarImage != null) {
                    id = R.id.item_detail_cover_image;
                    ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (coverImage != null) {
                        id = R.id.item_detail_list_view;
                        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (listView != null) {
                            id = R.id.item_detail_count_text;
                            TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (countText != null) {
                                id = R.id.item_detail_badge_image;
                                ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (badgeImage != null) {
                                    id = R.id.item_detail_time_text;
                                    TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (timeText != null) {
                                        id = R.id.item_detail_content_text;
                                        TextView contentText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (contentText != null) {
                                            id = R.id.item_detail_price_text;
                                            TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (priceText != null) {
                                                id = R.id.item_detail_status_text;
                                                TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (statusText != null) {
                                                    id = R.id.item_detail_author_head;
                                                    // The cast to UserHeadView throws ClassCastException
                                                    // if the layout places a different view type under
                                                    // this id, even though a view exists there.
                                                    UserHeadView authorHead = (UserHeadView) ViewBindings.findChildViewById(view, id);
                                                    if (authorHead != null) {
                                                        id = R.id.item_detail_reply_head;
                                                        UserHeadView replyHead = (UserHeadView) ViewBindings.findChildViewById(view, id);
                                                        if (replyHead != null) {
                                                            id = R.id.item_detail_share_icon;
                                                            ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (shareIcon != null) {
                                                                id = R.id.item_detail_like_icon;
                                                                ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (likeIcon != null) {
                                                                    id = R.id.item_detail_more_icon;
                                                                    ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (moreIcon != null) {
                                                                        // Every local here is non-null by construction,
                                                                        // matching the @NonNull fields. The root is cast to
                                                                        // ConstraintLayout, so a differently typed root
                                                                        // fails here rather than later.
                                                                        return new ItemDetailBinding((ConstraintLayout) view, titleText,
                                                        subtitleText, avatarImage, coverImage, listView, countText, badgeImage,
                                                        timeText, contentText, priceText, statusText, authorHead, replyHead, shareIcon,
                                                        likeIcon, moreIcon);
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
        // Reached only after a null lookup. getResourceName turns the numeric id into a name of
        // the form package:id/entry, so the message is readable.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private ItemDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
                              @NonNull TextView subtitleText, @NonNull ImageView avatarImage,
                              @NonNull ImageView coverImage, @NonNull RecyclerView listView,
                              @NonNull TextView countText, @NonNull ImageView badgeImage,
                              @NonNull TextView timeText, @NonNull TextView contentText,
                              @NonNull TextView priceText, @NonNull TextView statusText,
                              @NonNull UserHeadView authorHead, @NonNull UserHeadView replyHead,
                              @NonNull ImageView shareIcon, @NonNull ImageView likeIcon,
                              @NonNull ImageView moreIcon) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.listView = listView;
        this.countText = countText;
        this.badgeImage = badgeImage;
        this.timeText = timeText;
        this.contentText = contentText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.authorHead = authorHead;
        this.replyHead = replyHead;
        this.shareIcon = shareIcon;
        this.likeIcon = likeIcon;
        this.moreIcon = moreIcon;
    }

    /**
     * Returns the ConstraintLayout type, narrowing ViewBinding's View return so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
