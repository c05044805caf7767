/*
 * Binds twenty-two child views of an inflated layout to typed public fields. These include nested
 * ConstraintLayouts, several images, a ViewPager2, an AutoFlowLayout, a group of text views and a
 * PublicVideoView. This class has no inflate method, so the caller must inflate the layout itself
 * and pass its root to bind. bind looks up each child in a fixed order, stops at the first one
 * that is absent and throws with that view's resource name. Only when every lookup succeeds does
 * it cast the root to ConstraintLayout and build the binding.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melnovel.common.view.AutoFlowLayout;
import com.melnovel.common.view.PublicVideoView;

import res.R;

public final class PagerDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It holds the same view that was passed to bind, narrowed by a
   * cast.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout bodyLayout;

  public final ImageView avatarImage;

  public final ImageView badgeImage;

  public final AppCompatImageView closeButton;

  public final ImageView moreImage;

  public final RelativeLayout bannerLayout;

  public final ViewPager2 viewPager;

  public final AutoFlowLayout tagsLayout;

  public final AppCompatTextView titleView;

  public final ConstraintLayout footerLayout;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final AppCompatTextView tagOneText;

  public final AppCompatTextView tagTwoText;

  public final TextView countText;

  public final TextView dateText;

  public final TextView likesText;

  public final TextView commentsText;

  public final TextView sharesText;

  public final PublicVideoView playerView;

  public final View overlayView;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private PagerDetailBinding(ConstraintLayout rootView,
      ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
      ImageView avatarImage, ImageView badgeImage,
      AppCompatImageView closeButton, ImageView moreImage,
      RelativeLayout bannerLayout, ViewPager2 viewPager,
      AutoFlowLayout tagsLayout, AppCompatTextView titleView,
      ConstraintLayout footerLayout, TextView primaryText,
      TextView secondaryText, AppCompatTextView tagOneText,
      AppCompatTextView tagTwoText, TextView countText,
      TextView dateText, TextView likesText, TextView commentsText,
      TextView sharesText, PublicVideoView playerView,
      View overlayView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.closeButton = closeButton;
    this.moreImage = moreImage;
    this.bannerLayout = bannerLayout;
    this.viewPager = viewPager;
    this.tagsLayout = tagsLayout;
    this.titleView = titleView;
    this.footerLayout = footerLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tagOneText = tagOneText;
    this.tagTwoText = tagTwoText;
    this.countText = countText;
    this.dateText = dateText;
    this.likesText = likesText;
    this.commentsText = commentsText;
    this.sharesText = sharesText;
    this.playerView = playerView;
    this.overlayView = overlayView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only entry point. rootView must already be inflated, and the lookups search beneath it, so
   * any view outside the subtree passed in cannot be found.
   */
  public static PagerDetailBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view that was
    // not found. If headerLayout through viewPager exist but tagsLayout does not, control leaves
    // with id equal to R.id.tagsLayout, and the lookups after it never run.
    missingId: {
      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      // findChildViewById returns whatever type the receiving variable declares, so the view with
      // this id must be an AppCompatImageView. A view of another class throws ClassCastException
      // at this assignment instead of breaking out of the block.
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.moreImage;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      AutoFlowLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tagOneText;
      AppCompatTextView tagOneText = ViewBindings.findChildViewById(rootView, id);
      if (tagOneText == null) {
        break missingId;
      }

      id = R.id.tagTwoText;
      AppCompatTextView tagTwoText = ViewBindings.findChildViewById(rootView, id);
      if (tagTwoText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.likesText;
      TextView likesText = ViewBindings.findChildViewById(rootView, id);
      if (likesText == null) {
        break missingId;
      }

      id = R.id.commentsText;
      TextView commentsText = ViewBindings.findChildViewById(rootView, id);
      if (commentsText == null) {
        break missingId;
      }

      id = R.id.sharesText;
      TextView sharesText = ViewBindings.findChildViewById(rootView, id);
      if (sharesText == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The same rule holds for PublicVideoView. A null result sends control to the error path,
      // but a view of a different class throws ClassCastException.
      PublicVideoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null views. The cast requires the
      // layout's top element to be a ConstraintLayout.
      return new PagerDetailBinding((ConstraintLayout) rootView, headerLayout, bodyLayout,
          avatarImage, badgeImage, closeButton, moreImage, bannerLayout, viewPager, tagsLayout,
          titleView, footerLayout, primaryText, secondaryText, tagOneText, tagTwoText, countText,
          dateText, likesText, commentsText, sharesText, playerView, overlayView);
    }
    // Converts the numeric id to its full resource name for the message. The missing view is
    // reported as a NullPointerException so the failure happens here, not through a null public
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
