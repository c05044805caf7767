/*
 * Binds ten child views through two parallel structures: bind's ids array and the constructor's
 * index-based casts. bind looks each ID up in array order, fails on the first null, and passes the
 * filled array to the constructor, which assigns slot i to the i-th field. Unlike the other
 * bindings here, the root keeps the plain View type, so any root element is accepted.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.MelnoVel.app.R;
import com.melnovel.common.view.PublicVideoView;

/**
 * The top section of the moment details screen (ProfileBinding's headerContainer): the video or the image
 * pager with its page count, the text with its "more" toggle, the tags, the time and the room the author is in.
 */
public final class MomentTopBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final PublicVideoView playerView;
  @NonNull public final ViewPager2 imagePager;
  @NonNull public final ImageView ivVideoLand;
  @NonNull public final TextView dateText;
  @NonNull public final TextView likesText;
  @NonNull public final TextView tvMore;
  @NonNull public final LinearLayout tagsLayout;
  @NonNull public final TextView secondaryText;
  @NonNull public final LinearLayout layoutRoomInfo;
  @NonNull public final TextView tagTwoText;

  /**
   * v must hold ten views in the order of bind's ids array. For example, slot 3, from
   * R.id.momentPageText, becomes dateText, and slot 4, from R.id.momentContentText, becomes
   * likesText. Changing either list alone moves views into other fields or fails a cast.
   */
  private MomentTopBinding(@NonNull View rootView, View[] v) {
    this.rootView = rootView;
    this.playerView = (PublicVideoView) v[0];
    this.imagePager = (ViewPager2) v[1];
    this.ivVideoLand = (ImageView) v[2];
    this.dateText = (TextView) v[3];
    this.likesText = (TextView) v[4];
    this.tvMore = (TextView) v[5];
    this.tagsLayout = (LinearLayout) v[6];
    this.secondaryText = (TextView) v[7];
    this.layoutRoomInfo = (LinearLayout) v[8];
    this.tagTwoText = (TextView) v[9];
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentTopBinding bind(@NonNull View rootView) {
    // Order here is the contract with the constructor; an ID added or removed must be matched at
    // the same index there.
    int[] ids = {R.id.momentPlayerView, R.id.momentImagePager, R.id.momentVideoLand, R.id.momentPageText,
        R.id.momentContentText, R.id.momentMoreText, R.id.momentTagsLayout, R.id.momentTimeText,
        R.id.momentRoomLayout, R.id.momentRoomTypeText};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Throws inside the loop, so the constructor is never reached with a null slot; views after
      // the first missing ID are not looked up.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // No view has been cast yet, so a view of the wrong class surfaces as ClassCastException in
    // the constructor rather than in the loop.
    return new MomentTopBinding(rootView, views);
  }
}
