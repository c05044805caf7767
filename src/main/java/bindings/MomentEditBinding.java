/*
 * Binds the views of the moment_edit layout to typed public fields, so callers can reach each
 * child without repeating the lookups. A caller either inflates the layout with one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind finds all sixteen child views in a fixed order and builds the binding only when every one
 * is present. Otherwise it throws, naming the first id it could not find. The root must be a
 * ConstraintLayout, and the binding holds references only, so its fields belong to the one view
 * tree it was built from.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.module_moment.view.TagEditText;

import res.R;

public final class MomentEditBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is typed as ConstraintLayout because bind casts the
   * root view to that type.
   */
  private final ConstraintLayout rootView;

  public final TagEditText tagEditText;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final ImageView fourthImage;

  public final ConstraintLayout toolbarLayout;

  public final RelativeLayout mediaLayout;

  public final LinearLayout tagLayout;

  public final View dividerView;

  public final RecyclerView commentList;

  public final TextView titleText;

  public final TextView authorText;

  public final TextView timeText;

  public final TextView contentText;

  public final TextView likeText;

  public final TextView commentText;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private MomentEditBinding(ConstraintLayout rootView, TagEditText tagEditText,
      ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, ImageView fourthImage,
      ConstraintLayout toolbarLayout, RelativeLayout mediaLayout,
      LinearLayout tagLayout, View dividerView,
      RecyclerView commentList, TextView titleText,
      TextView authorText, TextView timeText, TextView contentText,
      TextView likeText, TextView commentText) {
    this.rootView = rootView;
    this.tagEditText = tagEditText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.toolbarLayout = toolbarLayout;
    this.mediaLayout = mediaLayout;
    this.tagLayout = tagLayout;
    this.dividerView = dividerView;
    this.commentList = commentList;
    this.titleText = titleText;
    this.authorText = authorText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.likeText = likeText;
    this.commentText = commentText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MomentEditBinding inflate(LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  public static MomentEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing the parent lets the inflater build
    // layout parameters for that parent and leaves the attach decision to the next step.
    View root = inflater.inflate(R.layout.moment_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MomentEditBinding bind(View rootView) {
    int id;
    // id is set before each search, so on a break it still holds the id that failed. For example,
    // if tagEditText and firstImage are found but secondImage is not, id is R.id.secondImage when
    // control leaves the block.
    missingId: {
      id = R.id.tagEditText;
      TagEditText tagEditText = ViewBindings.findChildViewById(rootView, id);
      if (tagEditText == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.mediaLayout;
      RelativeLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.commentList;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.likeText;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new MomentEditBinding((ConstraintLayout) rootView, tagEditText, firstImage,
          secondImage, thirdImage, fourthImage, toolbarLayout, mediaLayout, tagLayout, dividerView,
          commentList, titleText, authorText, timeText, contentText, likeText, commentText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message points at
    // the layout entry. The missing view surfaces here as a NullPointerException instead of as a
    // null public field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
