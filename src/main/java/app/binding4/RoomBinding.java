/*
 * Binds the sixteen required child views of a room layout with a RelativeLayout root: four avatar
 * images, a name text, a background video view, an action button, a badge image, a member
 * RecyclerView, tag, description, price and status views, and three containers. bind looks them up
 * in a fixed order and stops at the first absent one, throwing a NullPointerException that names
 * its id. Only when all sixteen are found does the private constructor store them in public final
 * fields.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.common.widget.RoomBackVideoView2;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class RoomBinding implements ViewBinding {

    private final RelativeLayout rootLayout;

    /**
     * Order matters for the message. A layout with everything except R.id.badgeImage passes
     * fourteen checks, fails at the fifteenth and reports badgeImage; R.id.roomStatusText is then
     * never looked up.
     */
    public static RoomBinding bind(@NonNull View rootView) {
        int viewId;

      // Each break leaves viewId at the first missing view.
      do {
        viewId = R.id.avatarOne;
        ImageView avatarOne = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (avatarOne == null) break;

        viewId = R.id.avatarTwo;
        ImageView avatarTwo = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (avatarTwo == null) break;

        viewId = R.id.avatarThree;
        ImageView avatarThree = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (avatarThree == null) break;

        viewId = R.id.avatarFour;
        ImageView avatarFour = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (avatarFour == null) break;

        viewId = R.id.nameText;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (nameText == null) break;

        // backgroundVideo must be a RoomBackVideoView2 or a subclass, or the cast throws. The
        // binding only finds and stores it and starts no playback.
        viewId = R.id.backgroundVideo;
        RoomBackVideoView2 backgroundVideo = (RoomBackVideoView2) ViewBindings.findChildViewById(rootView, viewId);
        if (backgroundVideo == null) break;

        viewId = R.id.actionButton;
        ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(rootView, viewId);
        if (actionButton == null) break;

        viewId = R.id.tagText;
        ShapeTextView tagText = (ShapeTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tagText == null) break;

        viewId = R.id.tagLayout;
        LinearLayout tagLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (tagLayout == null) break;

        // contentLayout here is a ConstraintLayout from R.id.roomContentLayout, unlike the
        // LinearLayout of the same field name in GameItemBinding.
        viewId = R.id.roomContentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (contentLayout == null) break;

        viewId = R.id.descriptionText;
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (descriptionText == null) break;

        viewId = R.id.memberList;
        RecyclerView memberList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
        if (memberList == null) break;

        // bottomLayout comes from R.id.roomBottomLayout, not the id GameItemBinding uses for
        // its field of that name.
        viewId = R.id.roomBottomLayout;
        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (bottomLayout == null) break;

        // priceText and statusText also come from room-specific ids, and priceText here is a
        // ShapeTextView, unlike the AppCompatTextView fields of the same names in GameItemBinding.
        // Code shared between the two bindings has to go by each field's declared type.
        viewId = R.id.roomPriceText;
        ShapeTextView priceText = (ShapeTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (priceText == null) break;

        viewId = R.id.badgeImage;
        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (badgeImage == null) break;

        viewId = R.id.roomStatusText;
        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (statusText == null) break;

        // The root cast assumes bind received the layout's root itself; any other class for
        // rootView throws a ClassCastException here, after all child lookups have succeeded.
        return new RoomBinding((RelativeLayout) rootView, avatarOne, avatarTwo, avatarThree, avatarFour, nameText, backgroundVideo, actionButton, tagText, tagLayout, contentLayout, descriptionText, memberList, bottomLayout, priceText, badgeImage, statusText);
      } while (false);
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    private RoomBinding(@NonNull RelativeLayout rootView, ImageView avatarOne, ImageView avatarTwo, ImageView avatarThree, ImageView avatarFour, TextView nameText, RoomBackVideoView2 backgroundVideo, ImageButton actionButton, ShapeTextView tagText, LinearLayout tagLayout, ConstraintLayout contentLayout, TextView descriptionText, RecyclerView memberList, LinearLayout bottomLayout, ShapeTextView priceText, ImageView badgeImage, TextView statusText) {
      this.rootLayout = rootView;
      this.avatarOne = avatarOne;
      this.avatarTwo = avatarTwo;
      this.avatarThree = avatarThree;
      this.avatarFour = avatarFour;
      this.nameText = nameText;
      this.backgroundVideo = backgroundVideo;
      this.actionButton = actionButton;
      this.tagText = tagText;
      this.tagLayout = tagLayout;
      this.contentLayout = contentLayout;
      this.descriptionText = descriptionText;
      this.memberList = memberList;
      this.bottomLayout = bottomLayout;
      this.priceText = priceText;
      this.badgeImage = badgeImage;
      this.statusText = statusText;
    }

    public final ImageView avatarOne;

    public final ImageView avatarTwo;

    public final ImageView avatarThree;

    public final ImageView avatarFour;

    public final TextView nameText;

    public final RoomBackVideoView2 backgroundVideo;

    public final ImageButton actionButton;

    public final ShapeTextView tagText;

    public final LinearLayout tagLayout;

    public final ConstraintLayout contentLayout;

    public final TextView descriptionText;

    public final RecyclerView memberList;

    public final LinearLayout bottomLayout;

    public final ShapeTextView priceText;

    public final ImageView badgeImage;

    public final TextView statusText;

    @Override
    public RelativeLayout getRoot() {
      // Returns the RelativeLayout given to bind, unchanged for the binding's life.
      return rootLayout;
    }

}
