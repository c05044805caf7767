/*
 * Gives typed, non-null references to the twenty views the piazza_detail layout must contain,
 * under a RelativeLayout root. Either inflate overload inflates R.layout.piazza_detail and passes
 * the result to bind; bind may also be called directly on a view inflated elsewhere. bind looks up
 * the ids in a fixed order and reaches the private constructor only if every one is found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.widget.ImageListView;
import com.melnovel.common.widget.VideoPlayView;
import com.melnovel.common.widget.comment.CommentView;

import com.MelnoVel.app.R;

public final class PiazzaDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root it receives; getRoot is its only reader.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field comes from a lookup across the whole subtree under the root, so a view
   * nested in any container is found the same way as a direct child; the binding keeps no record
   * of which container holds which view.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout layoutGender;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final ImageView sendMsgImage;

  @NonNull
  public final TextView tvTitles;

  @NonNull
  public final ImageListView imageListView;

  /**
   * imageListView and videoPlayView are both required lookups, so both must exist in the layout
   * for bind to succeed; this class does not choose between them.
   */
  @NonNull
  public final VideoPlayView videoPlayView;

  @NonNull
  public final LinearLayout layoutRoomInfo;

  @NonNull
  public final TextView tvRoomGame;

  @NonNull
  public final TextView tvEnterRoom;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvShowTimes;

  @NonNull
  public final CommentView commentView;

  /**
   * Private; the parameters match the lookup order in bind, so a new view has to be added to the
   * field list, this parameter list, the assignments and bind together.
   */
  private PiazzaDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivReport, @NonNull NestedScrollView scrollView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull LinearLayout layoutGender,
      @NonNull ImageView ivGender, @NonNull TextView tvAge, @NonNull TextView tvOnlineStatus,
      @NonNull TextView tvFollow, @NonNull ImageView sendMsgImage, @NonNull TextView tvTitles,
      @NonNull ImageListView imageListView, @NonNull VideoPlayView videoPlayView,
      @NonNull LinearLayout layoutRoomInfo, @NonNull TextView tvRoomGame,
      @NonNull TextView tvEnterRoom, @NonNull TextView tvTime, @NonNull TextView tvShowTimes,
      @NonNull CommentView commentView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivReport = ivReport;
    this.scrollView = scrollView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.layoutGender = layoutGender;
    this.ivGender = ivGender;
    this.tvAge = tvAge;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvFollow = tvFollow;
    this.sendMsgImage = sendMsgImage;
    this.tvTitles = tvTitles;
    this.imageListView = imageListView;
    this.videoPlayView = videoPlayView;
    this.layoutRoomInfo = layoutRoomInfo;
    this.tvRoomGame = tvRoomGame;
    this.tvEnterRoom = tvEnterRoom;
    this.tvTime = tvTime;
    this.tvShowTimes = tvShowTimes;
    this.commentView = commentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach; the root then carries no parent
   * layout params.
   */
  @NonNull
  public static PiazzaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static PiazzaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than the parent, which is
    // the view bind must search.
    View root = inflater.inflate(R.layout.piazza_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id throws here after any addView, leaving the inflated root attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PiazzaDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up so that the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.ivBack;
      // A null result means no view below rootView has this id; a view with the id that is not an
      // ImageView throws ClassCastException at this assignment instead.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.layoutGender;
      LinearLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvOnlineStatus;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.sendMsgImage;
      ImageView sendMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgImage == null) {
        break missingId;
      }

      id = R.id.tvTitles;
      TextView tvTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      id = R.id.imageListView;
      ImageListView imageListView = ViewBindings.findChildViewById(rootView, id);
      if (imageListView == null) {
        break missingId;
      }

      id = R.id.videoPlayView;
      VideoPlayView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      id = R.id.layoutRoomInfo;
      LinearLayout layoutRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomInfo == null) {
        break missingId;
      }

      id = R.id.tvRoomGame;
      TextView tvRoomGame = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomGame == null) {
        break missingId;
      }

      id = R.id.tvEnterRoom;
      TextView tvEnterRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterRoom == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvShowTimes;
      TextView tvShowTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTimes == null) {
        break missingId;
      }

      id = R.id.commentView;
      CommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      // All twenty lookups succeeded; the root cast fails with ClassCastException if the bound
      // view is not a RelativeLayout.
      return new PiazzaDetailBinding((RelativeLayout) rootView, ivBack, ivReport, scrollView,
          ivAvatar, tvName, layoutGender, ivGender, tvAge, tvOnlineStatus, tvFollow, sendMsgImage,
          tvTitles, imageListView, videoPlayView, layoutRoomInfo, tvRoomGame, tvEnterRoom, tvTime,
          tvShowTimes, commentView);
    }
    // Example: if ivBack through videoPlayView are found but layoutRoomInfo is absent, the block
    // breaks with id equal to R.id.layoutRoomInfo, and the message is the prefix followed by that
    // id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
