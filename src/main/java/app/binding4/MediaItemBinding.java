/*
 * Binds one media list item, rooted in a LinearLayout, and exposes forty child views as typed
 * fields. These are text fields, eight badge images, eight icons, several action icons and seven
 * NumberTextView counters. inflate builds the item from the media_item layout and passes the root
 * to bind. bind resolves every child by id in one fixed sequence and either constructs the binding
 * or throws with the name of the first id that did not resolve. Once built, the object only hands
 * out the references it was given.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovel.common.view.NumberTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class MediaItemBinding implements ViewBinding {
    /**
     * Private so the root's concrete LinearLayout type is reached only through getRoot.
     */
    private final LinearLayout rootView;

    public final ImageView avatar;

    public final TextView author;

    /**
     * The eight badge fields are plain ImageViews with nothing to tell them apart but their ids,
     * so a layout that swaps two badge ids binds silently without an error.
     */
    public final ImageView badgeEight;

    public final ImageView badgeFive;

    public final ImageView badgeFour;

    public final ImageView badgeOne;

    public final ImageView badgeSeven;

    public final ImageView badgeSix;

    public final ImageView badgeThree;

    public final ImageView badgeTwo;

    /**
     * commentCount, likeCount, playCount, shareCount, totalCount, viewCount and replyCount are
     * NumberTextView. Their layout entries must use that class, or the matching cast in bind
     * throws ClassCastException.
     */
    public final NumberTextView commentCount;

    public final TextView date;

    public final TextView duration;

    /**
     * The eight icon fields, like the badges, are interchangeable ImageViews; only the id passed
     * in bind decides which view each field gets.
     */
    public final ImageView iconEight;

    public final ImageView iconFive;

    public final ImageView iconFour;

    public final ImageView iconOne;

    public final ImageView iconSeven;

    public final ImageView iconSix;

    public final ImageView iconThree;

    public final ImageView iconTwo;

    public final NumberTextView likeCount;

    public final ImageView likeIcon;

    public final ImageView moreIcon;

    public final TextView caption;

    public final NumberTextView playCount;

    public final ImageView playIcon;

    public final ImageView shareIcon;

    public final NumberTextView shareCount;

    public final TextView summary;

    public final ImageView thumbnail;

    public final TextView tagFour;

    public final TextView tagOne;

    public final TextView tagThree;

    public final TextView tagTwo;

    public final NumberTextView totalCount;

    public final TextView footer;

    public final NumberTextView viewCount;

    public final NumberTextView replyCount;

    public final TextView title;

    /**
     * Forty-one arguments, grouped roughly alphabetically by field name and unlike the lookup
     * order in bind. Many share a type, so a misplaced ImageView, TextView or NumberTextView
     * argument compiles and binds the wrong view.
     */
    private MediaItemBinding(LinearLayout rootView, ImageView avatar,
        TextView author, ImageView badgeEight, ImageView badgeFive,
        ImageView badgeFour, ImageView badgeOne, ImageView badgeSeven,
        ImageView badgeSix, ImageView badgeThree, ImageView badgeTwo,
        NumberTextView commentCount, TextView date, TextView duration,
        ImageView iconEight, ImageView iconFive, ImageView iconFour,
        ImageView iconOne, ImageView iconSeven, ImageView iconSix,
        ImageView iconThree, ImageView iconTwo, NumberTextView likeCount,
        ImageView likeIcon, ImageView moreIcon, TextView caption,
        NumberTextView playCount, ImageView playIcon, ImageView shareIcon,
        NumberTextView shareCount, TextView summary,
        ImageView thumbnail, TextView tagFour, TextView tagOne,
        TextView tagThree, TextView tagTwo, NumberTextView totalCount,
        TextView footer, NumberTextView viewCount,
        NumberTextView replyCount, TextView title) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.author = author;
      this.badgeEight = badgeEight;
      this.badgeFive = badgeFive;
      this.badgeFour = badgeFour;
      this.badgeOne = badgeOne;
      this.badgeSeven = badgeSeven;
      this.badgeSix = badgeSix;
      this.badgeThree = badgeThree;
      this.badgeTwo = badgeTwo;
      this.commentCount = commentCount;
      this.date = date;
      this.duration = duration;
      this.iconEight = iconEight;
      this.iconFive = iconFive;
      this.iconFour = iconFour;
      this.iconOne = iconOne;
      this.iconSeven = iconSeven;
      this.iconSix = iconSix;
      this.iconThree = iconThree;
      this.iconTwo = iconTwo;
      this.likeCount = likeCount;
      this.likeIcon = likeIcon;
      this.moreIcon = moreIcon;
      this.caption = caption;
      this.playCount = playCount;
      this.playIcon = playIcon;
      this.shareIcon = shareIcon;
      this.shareCount = shareCount;
      this.summary = summary;
      this.thumbnail = thumbnail;
      this.tagFour = tagFour;
      this.tagOne = tagOne;
      this.tagThree = tagThree;
      this.tagTwo = tagTwo;
      this.totalCount = totalCount;
      this.footer = footer;
      this.viewCount = viewCount;
      this.replyCount = replyCount;
      this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates against parent without attaching so the root receives parent's layout parameters.
     * addView is called only when attachToParent is true, which then requires a non-null parent.
     */
    public static MediaItemBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.media_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Forty lookups run in a fixed order that follows neither the field order nor the numbering in
     * the names. Only the first failure is reported: if media_icon_five and media_icon_one are
     * both absent, the message names media_icon_five, because that id is the fourth looked up.
     */
    public static MediaItemBinding bind(View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.media_avatar;
        ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
          break missingId;
        }

        id = R.id.media_author;
        TextView author = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (author == null) {
          break missingId;
        }

        // The view counter is checked third, ahead of every icon and badge.
        id = R.id.media_view_count;
        NumberTextView viewCount = (NumberTextView) ViewBindings.findChildViewById(rootView, id);
        if (viewCount == null) {
          break missingId;
        }

        // iconFive is resolved here, far ahead of the other seven icons, which come in a run
        // further down.
        id = R.id.media_icon_five;
        ImageView iconFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconFive == null) {
          break missingId;
        }

        id = R.id.media_total_count;
        NumberTextView totalCount = (NumberTextView) ViewBindings.findChildViewById(rootView, id);
        if (totalCount == null) {
          break missingId;
        }

        id = R.id.media_tag_one;
        TextView tagOne = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tagOne == null) {
          break missingId;
        }

        id = R.id.media_tag_two;
        TextView tagTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tagTwo == null) {
          break missingId;
        }

        id = R.id.media_summary;
        TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (summary == null) {
          break missingId;
        }

        id = R.id.media_tag_three;
        TextView tagThree = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tagThree == null) {
          break missingId;
        }

        id = R.id.media_date;
        TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (date == null) {
          break missingId;
        }

        id = R.id.media_duration;
        TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (duration == null) {
          break missingId;
        }

        id = R.id.media_tag_four;
        TextView tagFour = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tagFour == null) {
          break missingId;
        }

        id = R.id.media_play_icon;
        ImageView playIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (playIcon == null) {
          break missingId;
        }

        id = R.id.media_caption;
        TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (caption == null) {
          break missingId;
        }

        id = R.id.media_play_count;
        NumberTextView playCount = (NumberTextView) ViewBindings.findChildViewById(rootView, id);
        if (playCount == null) {
          break missingId;
        }

        // Badges one through seven are resolved consecutively. badgeEight is left until almost the
        // end of the sequence.
        id = R.id.media_badge_one;
        ImageView badgeOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (badgeOne == null) {
          break missingId;
        }

        id = R.id.media_badge_two;
        ImageView badgeTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (badgeTwo == null) {
          break missingId;
        }

        id = R.id.media_badge_three;
        ImageView badgeThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (badgeThree == null) {
          break missingId;
        }

        id = R.id.media_badge_four;
        ImageView badgeFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (badgeFour == null) {
          break missingId;
        }

        id = R.id.media_badge_five;
        ImageView badgeFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (badgeFive == null) {
          break missingId;
        }

        id = R.id.media_badge_six;
        ImageView badgeSix = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (badgeSix == null) {
          break missingId;
        }

        id = R.id.media_badge_seven;
        ImageView badgeSeven = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (badgeSeven == null) {
          break missingId;
        }

        // The like icon and its counter are resolved together, as are the share icon and count
        // further on.
        id = R.id.media_like_icon;
        ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (likeIcon == null) {
          break missingId;
        }

        id = R.id.media_like_count;
        NumberTextView likeCount = (NumberTextView) ViewBindings.findChildViewById(rootView, id);
        if (likeCount == null) {
          break missingId;
        }

        id = R.id.media_thumbnail;
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (thumbnail == null) {
          break missingId;
        }

        id = R.id.media_title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        // Icons one to four and six to eight follow in order here; five was already taken near the
        // start.
        id = R.id.media_icon_one;
        ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconOne == null) {
          break missingId;
        }

        id = R.id.media_icon_two;
        ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconTwo == null) {
          break missingId;
        }

        id = R.id.media_icon_three;
        ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconThree == null) {
          break missingId;
        }

        id = R.id.media_icon_four;
        ImageView iconFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconFour == null) {
          break missingId;
        }

        id = R.id.media_icon_six;
        ImageView iconSix = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconSix == null) {
          break missingId;
        }

        id = R.id.media_icon_seven;
        ImageView iconSeven = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconSeven == null) {
          break missingId;
        }

        id = R.id.media_icon_eight;
        ImageView iconEight = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconEight == null) {
          break missingId;
        }

        id = R.id.media_share_icon;
        ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (shareIcon == null) {
          break missingId;
        }

        id = R.id.media_share_count;
        NumberTextView shareCount = (NumberTextView) ViewBindings.findChildViewById(rootView, id);
        if (shareCount == null) {
          break missingId;
        }

        id = R.id.media_more_icon;
        ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (moreIcon == null) {
          break missingId;
        }

        id = R.id.media_footer;
        TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (footer == null) {
          break missingId;
        }

        // commentCount is one of the three views checked after the footer, so it is reported
        // missing only when thirty-six earlier ids resolved.
        id = R.id.media_comment_count;
        NumberTextView commentCount = (NumberTextView) ViewBindings.findChildViewById(rootView, id);
        if (commentCount == null) {
          break missingId;
        }

        // The last badge is checked second to last, after every icon, text and most counters.
        id = R.id.media_badge_eight;
        ImageView badgeEight = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (badgeEight == null) {
          break missingId;
        }

        // Looked up last, so a missing media_reply_count is reported only when all thirty-nine
        // earlier ids resolved.
        id = R.id.media_reply_count;
        NumberTextView replyCount = (NumberTextView) ViewBindings.findChildViewById(rootView, id);
        if (replyCount == null) {
          break missingId;
        }

        // Reached only when all forty children were found, so no field of the binding is null. The
        // root must be a LinearLayout for the cast.
        return new MediaItemBinding((LinearLayout) rootView, avatar, author, badgeEight, badgeFive,
            badgeFour, badgeOne, badgeSeven, badgeSix, badgeThree, badgeTwo, commentCount, date,
            duration, iconEight, iconFive, iconFour, iconOne, iconSeven, iconSix, iconThree, iconTwo,
            likeCount, likeIcon, moreIcon, caption, playCount, playIcon, shareIcon, shareCount,
            summary, thumbnail, tagFour, tagOne, tagThree, tagTwo, totalCount, footer, viewCount,
            replyCount, title);
      }
      // The break leaves id at the failed lookup's id; getResourceName expands it into the full
      // resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
