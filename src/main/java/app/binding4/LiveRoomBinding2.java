/*
 * Holds typed references to a live room screen's views, all found under a ConstraintLayout root:
 * seat layouts, centre-seat icons, text views, buttons, four SVGA animation views and an audio
 * player. bind walks 44 child ids in alphabetical order and stops at the first one with no
 * matching view, throwing with its resource name. Only when every lookup succeeds does it cast the
 * root and call the private constructor. The resulting binding never changes, and getRoot returns
 * the same view that was passed to bind.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.utils.CircleImageView;
import com.melnovel.common.view.ColorTextView;
import com.melnovel.common.view.SingerGradeSmallView;
import com.melnovel.common.view.number.NumberImageLayout;
import com.melnovel.common.widget.FansGroupPlateView;
import com.melnovel.common.widget.audio.AudioPlayView;
import com.hjq.shape.view.ShapeTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class LiveRoomBinding2 implements ViewBinding {
  /**
   * This is the same object bind received. It is kept private, exposed only through getRoot, and
   * narrowed to ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor. Because bind throws before
   * construction when any lookup fails, none of these fields is ever null on a returned binding.
   */
  @NonNull
  public final AudioPlayView audioPlay;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton centerEmptyButton;

  @NonNull
  public final TextView centerEmptyText;

  @NonNull
  public final FansGroupPlateView centerFansGroup;

  @NonNull
  public final TextView centerUserName;

  @NonNull
  public final LinearLayout centerUserSeatLayout;

  @NonNull
  public final ImageView centerUserSeatLiveNum;

  @NonNull
  public final ImageView centerUserSeatLock;

  @NonNull
  public final CircleImageView centerUserSeatMic;

  @NonNull
  public final ImageView centerUserSeatMicFrame;

  @NonNull
  public final CircleImageView centerUserSeatMicZip;

  @NonNull
  public final ImageView centerUserSeatOrder;

  @NonNull
  public final ImageView centerUserSeatStatus;

  @NonNull
  public final ImageView centerUserSeatVip;

  /**
   * Declared as AppCompatImageView, while the sibling icons are plain ImageView. The view under
   * R.id.centerUserSpeak must therefore be an AppCompatImageView or a subclass; a plain ImageView
   * there makes the lookup's assignment throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView centerUserSpeak;

  @NonNull
  public final ImageView combo1;

  @NonNull
  public final ImageView combo2;

  @NonNull
  public final LinearLayout girlSeatLayout;

  @NonNull
  public final LinearLayout girlSeatListLayout;

  /**
   * This ConstraintLayout sits below the ConstraintLayout root. findChildViewById searches only
   * the root's descendants, so this id can never resolve to the root itself.
   */
  @NonNull
  public final ConstraintLayout liveRoomContainer;

  @NonNull
  public final LinearLayout liveRoomHeader;

  @NonNull
  public final RelativeLayout liveRoomLayout;

  @NonNull
  public final ImageView liveRoomMoreBtn;

  @NonNull
  public final NumberImageLayout liveRoomNumLayout;

  @NonNull
  public final SingerGradeSmallView liveRoomSingerAnchorGrade;

  @NonNull
  public final ShapeTextView mBtnAllOnMic;

  @NonNull
  public final ShapeTextView mBtnChangeBg;

  @NonNull
  public final ShapeTextView mBtnChangeRoom;

  @NonNull
  public final ShapeTextView mBtnEndLive;

  @NonNull
  public final ShapeTextView mBtnLockRoom;

  @NonNull
  public final SVGAImageView mLiveRoomAnimView;

  @NonNull
  public final SVGAImageView mLiveRoomBgAnimView;

  @NonNull
  public final SVGAImageView mLiveRoomEnterAnimView;

  @NonNull
  public final SVGAImageView mLiveRoomScreenAnimView;

  @NonNull
  public final TextView mLiveRoomUserCount;

  @NonNull
  public final TextView mLiveRoomUserName;

  @NonNull
  public final TextView mLiveRoomUserRank;

  @NonNull
  public final TextView mLiveRoomWithNum;

  @NonNull
  public final TextView mRoomName;

  @NonNull
  public final ColorTextView roomNotice;

  @NonNull
  public final TextView roomTopView;

  @NonNull
  public final LinearLayout sideSeatStandardLayout;

  @NonNull
  public final LinearLayout standardSeatLayout;

  /**
   * The constructor is private, so bind is the only way to build an instance. Its 45 parameters
   * follow the field order, and many share a type, such as the nine ImageView and eight TextView
   * parameters. Swapping two of those compiles and quietly wires a field to the wrong view.
   */
  private LiveRoomBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AudioPlayView audioPlay, @NonNull ImageButton backButton,
      @NonNull ImageButton centerEmptyButton, @NonNull TextView centerEmptyText,
      @NonNull FansGroupPlateView centerFansGroup, @NonNull TextView centerUserName,
      @NonNull LinearLayout centerUserSeatLayout, @NonNull ImageView centerUserSeatLiveNum,
      @NonNull ImageView centerUserSeatLock, @NonNull CircleImageView centerUserSeatMic,
      @NonNull ImageView centerUserSeatMicFrame, @NonNull CircleImageView centerUserSeatMicZip,
      @NonNull ImageView centerUserSeatOrder, @NonNull ImageView centerUserSeatStatus,
      @NonNull ImageView centerUserSeatVip, @NonNull AppCompatImageView centerUserSpeak,
      @NonNull ImageView combo1, @NonNull ImageView combo2, @NonNull LinearLayout girlSeatLayout,
      @NonNull LinearLayout girlSeatListLayout, @NonNull ConstraintLayout liveRoomContainer,
      @NonNull LinearLayout liveRoomHeader, @NonNull RelativeLayout liveRoomLayout,
      @NonNull ImageView liveRoomMoreBtn, @NonNull NumberImageLayout liveRoomNumLayout,
      @NonNull SingerGradeSmallView liveRoomSingerAnchorGrade,
      @NonNull ShapeTextView mBtnAllOnMic, @NonNull ShapeTextView mBtnChangeBg,
      @NonNull ShapeTextView mBtnChangeRoom, @NonNull ShapeTextView mBtnEndLive,
      @NonNull ShapeTextView mBtnLockRoom, @NonNull SVGAImageView mLiveRoomAnimView,
      @NonNull SVGAImageView mLiveRoomBgAnimView, @NonNull SVGAImageView mLiveRoomEnterAnimView,
      @NonNull SVGAImageView mLiveRoomScreenAnimView, @NonNull TextView mLiveRoomUserCount,
      @NonNull TextView mLiveRoomUserName, @NonNull TextView mLiveRoomUserRank,
      @NonNull TextView mLiveRoomWithNum, @NonNull TextView mRoomName,
      @NonNull ColorTextView roomNotice, @NonNull TextView roomTopView,
      @NonNull LinearLayout sideSeatStandardLayout, @NonNull LinearLayout standardSeatLayout) {
    // The assignments are one to one with no checks; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.audioPlay = audioPlay;
    this.backButton = backButton;
    this.centerEmptyButton = centerEmptyButton;
    this.centerEmptyText = centerEmptyText;
    this.centerFansGroup = centerFansGroup;
    this.centerUserName = centerUserName;
    this.centerUserSeatLayout = centerUserSeatLayout;
    this.centerUserSeatLiveNum = centerUserSeatLiveNum;
    this.centerUserSeatLock = centerUserSeatLock;
    this.centerUserSeatMic = centerUserSeatMic;
    this.centerUserSeatMicFrame = centerUserSeatMicFrame;
    this.centerUserSeatMicZip = centerUserSeatMicZip;
    this.centerUserSeatOrder = centerUserSeatOrder;
    this.centerUserSeatStatus = centerUserSeatStatus;
    this.centerUserSeatVip = centerUserSeatVip;
    this.centerUserSpeak = centerUserSpeak;
    this.combo1 = combo1;
    this.combo2 = combo2;
    this.girlSeatLayout = girlSeatLayout;
    this.girlSeatListLayout = girlSeatListLayout;
    this.liveRoomContainer = liveRoomContainer;
    this.liveRoomHeader = liveRoomHeader;
    this.liveRoomLayout = liveRoomLayout;
    this.liveRoomMoreBtn = liveRoomMoreBtn;
    this.liveRoomNumLayout = liveRoomNumLayout;
    this.liveRoomSingerAnchorGrade = liveRoomSingerAnchorGrade;
    this.mBtnAllOnMic = mBtnAllOnMic;
    this.mBtnChangeBg = mBtnChangeBg;
    this.mBtnChangeRoom = mBtnChangeRoom;
    this.mBtnEndLive = mBtnEndLive;
    this.mBtnLockRoom = mBtnLockRoom;
    this.mLiveRoomAnimView = mLiveRoomAnimView;
    this.mLiveRoomBgAnimView = mLiveRoomBgAnimView;
    this.mLiveRoomEnterAnimView = mLiveRoomEnterAnimView;
    this.mLiveRoomScreenAnimView = mLiveRoomScreenAnimView;
    this.mLiveRoomUserCount = mLiveRoomUserCount;
    this.mLiveRoomUserName = mLiveRoomUserName;
    this.mLiveRoomUserRank = mLiveRoomUserRank;
    this.mLiveRoomWithNum = mLiveRoomWithNum;
    this.mRoomName = mRoomName;
    this.roomNotice = roomNotice;
    this.roomTopView = roomTopView;
    this.sideSeatStandardLayout = sideSeatStandardLayout;
    this.standardSeatLayout = standardSeatLayout;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers can use ConstraintLayout methods without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step sets id before its lookup so that, on a break, id still names the view that was
   * missing; moving an assignment below its lookup would report the previous id. Views found
   * earlier are simply dropped when a later one is missing. If two descendants share an id,
   * findChildViewById returns the match from the first direct child, in child order, that contains
   * one.
   */
  @NonNull
  public static LiveRoomBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.audioPlay;
      // The lookup's generic result is cast to the declared type at assignment. A view of the
      // wrong class under this id therefore throws ClassCastException here instead of taking the
      // missing-view path.
      AudioPlayView audioPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPlay == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.centerEmptyButton;
      ImageButton centerEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (centerEmptyButton == null) {
        break missingId;
      }

      id = R.id.centerEmptyText;
      TextView centerEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (centerEmptyText == null) {
        break missingId;
      }

      id = R.id.centerFansGroup;
      // FansGroupPlateView, like AudioPlayView, CircleImageView, NumberImageLayout,
      // SingerGradeSmallView and ColorTextView, is a custom view class imported from the common
      // package. The layout must declare exactly that class, or a subclass, at this id.
      FansGroupPlateView centerFansGroup = ViewBindings.findChildViewById(rootView, id);
      if (centerFansGroup == null) {
        break missingId;
      }

      id = R.id.centerUserName;
      TextView centerUserName = ViewBindings.findChildViewById(rootView, id);
      if (centerUserName == null) {
        break missingId;
      }

      id = R.id.centerUserSeatLayout;
      LinearLayout centerUserSeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerUserSeatLayout == null) {
        break missingId;
      }

      id = R.id.centerUserSeatLiveNum;
      ImageView centerUserSeatLiveNum = ViewBindings.findChildViewById(rootView, id);
      if (centerUserSeatLiveNum == null) {
        break missingId;
      }

      id = R.id.centerUserSeatLock;
      ImageView centerUserSeatLock = ViewBindings.findChildViewById(rootView, id);
      if (centerUserSeatLock == null) {
        break missingId;
      }

      id = R.id.centerUserSeatMic;
      // centerUserSeatMic and centerUserSeatMicZip are both CircleImageView, and the nearby
      // centre-seat icons are all ImageView. A layout that trades ids among them still binds
      // without error, because only the ids tell these views apart.
      CircleImageView centerUserSeatMic = ViewBindings.findChildViewById(rootView, id);
      if (centerUserSeatMic == null) {
        break missingId;
      }

      id = R.id.centerUserSeatMicFrame;
      ImageView centerUserSeatMicFrame = ViewBindings.findChildViewById(rootView, id);
      if (centerUserSeatMicFrame == null) {
        break missingId;
      }

      id = R.id.centerUserSeatMicZip;
      CircleImageView centerUserSeatMicZip = ViewBindings.findChildViewById(rootView, id);
      if (centerUserSeatMicZip == null) {
        break missingId;
      }

      id = R.id.centerUserSeatOrder;
      ImageView centerUserSeatOrder = ViewBindings.findChildViewById(rootView, id);
      if (centerUserSeatOrder == null) {
        break missingId;
      }

      id = R.id.centerUserSeatStatus;
      ImageView centerUserSeatStatus = ViewBindings.findChildViewById(rootView, id);
      if (centerUserSeatStatus == null) {
        break missingId;
      }

      id = R.id.centerUserSeatVip;
      ImageView centerUserSeatVip = ViewBindings.findChildViewById(rootView, id);
      if (centerUserSeatVip == null) {
        break missingId;
      }

      id = R.id.centerUserSpeak;
      AppCompatImageView centerUserSpeak = ViewBindings.findChildViewById(rootView, id);
      if (centerUserSpeak == null) {
        break missingId;
      }

      id = R.id.combo1;
      // combo1 and combo2 are both ImageView, so exchanging their ids in the layout swaps which
      // field each view lands in, with no error.
      ImageView combo1 = ViewBindings.findChildViewById(rootView, id);
      if (combo1 == null) {
        break missingId;
      }

      id = R.id.combo2;
      ImageView combo2 = ViewBindings.findChildViewById(rootView, id);
      if (combo2 == null) {
        break missingId;
      }

      id = R.id.girlSeatLayout;
      // girlSeatLayout, girlSeatListLayout, liveRoomHeader, sideSeatStandardLayout and
      // standardSeatLayout are all LinearLayout and all required. A layout variant that lacks any
      // of these containers cannot be bound by this class.
      LinearLayout girlSeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (girlSeatLayout == null) {
        break missingId;
      }

      id = R.id.girlSeatListLayout;
      LinearLayout girlSeatListLayout = ViewBindings.findChildViewById(rootView, id);
      if (girlSeatListLayout == null) {
        break missingId;
      }

      id = R.id.liveRoomContainer;
      ConstraintLayout liveRoomContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomContainer == null) {
        break missingId;
      }

      id = R.id.liveRoomHeader;
      LinearLayout liveRoomHeader = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomHeader == null) {
        break missingId;
      }

      id = R.id.liveRoomLayout;
      // liveRoomLayout is a RelativeLayout while the root is a ConstraintLayout. Each lookup
      // checks only its own declared type, never where in the tree the view sits.
      RelativeLayout liveRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomLayout == null) {
        break missingId;
      }

      id = R.id.liveRoomMoreBtn;
      ImageView liveRoomMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomMoreBtn == null) {
        break missingId;
      }

      id = R.id.liveRoomNumLayout;
      // Every lookup rescans the tree from the root's first child, so bind's cost grows with the
      // 44 required ids times the size of the tree. Callers can read these fields afterwards
      // instead of searching again.
      NumberImageLayout liveRoomNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomNumLayout == null) {
        break missingId;
      }

      id = R.id.liveRoomSingerAnchorGrade;
      SingerGradeSmallView liveRoomSingerAnchorGrade = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomSingerAnchorGrade == null) {
        break missingId;
      }

      id = R.id.mBtnAllOnMic;
      // The five ShapeTextView lookups run in alphabetical order. When several of them are
      // missing, the message names the first alphabetically, for example mBtnAllOnMic before
      // mBtnEndLive.
      ShapeTextView mBtnAllOnMic = ViewBindings.findChildViewById(rootView, id);
      if (mBtnAllOnMic == null) {
        break missingId;
      }

      id = R.id.mBtnChangeBg;
      ShapeTextView mBtnChangeBg = ViewBindings.findChildViewById(rootView, id);
      if (mBtnChangeBg == null) {
        break missingId;
      }

      id = R.id.mBtnChangeRoom;
      ShapeTextView mBtnChangeRoom = ViewBindings.findChildViewById(rootView, id);
      if (mBtnChangeRoom == null) {
        break missingId;
      }

      id = R.id.mBtnEndLive;
      ShapeTextView mBtnEndLive = ViewBindings.findChildViewById(rootView, id);
      if (mBtnEndLive == null) {
        break missingId;
      }

      id = R.id.mBtnLockRoom;
      ShapeTextView mBtnLockRoom = ViewBindings.findChildViewById(rootView, id);
      if (mBtnLockRoom == null) {
        break missingId;
      }

      id = R.id.mLiveRoomAnimView;
      // The four SVGAImageView fields share a type, so only their ids keep mLiveRoomAnimView,
      // mLiveRoomBgAnimView, mLiveRoomEnterAnimView and mLiveRoomScreenAnimView apart.
      SVGAImageView mLiveRoomAnimView = ViewBindings.findChildViewById(rootView, id);
      if (mLiveRoomAnimView == null) {
        break missingId;
      }

      id = R.id.mLiveRoomBgAnimView;
      SVGAImageView mLiveRoomBgAnimView = ViewBindings.findChildViewById(rootView, id);
      if (mLiveRoomBgAnimView == null) {
        break missingId;
      }

      id = R.id.mLiveRoomEnterAnimView;
      SVGAImageView mLiveRoomEnterAnimView = ViewBindings.findChildViewById(rootView, id);
      if (mLiveRoomEnterAnimView == null) {
        break missingId;
      }

      id = R.id.mLiveRoomScreenAnimView;
      SVGAImageView mLiveRoomScreenAnimView = ViewBindings.findChildViewById(rootView, id);
      if (mLiveRoomScreenAnimView == null) {
        break missingId;
      }

      id = R.id.mLiveRoomUserCount;
      // mLiveRoomUserCount, mLiveRoomUserName, mLiveRoomUserRank, mLiveRoomWithNum and mRoomName
      // are plain TextView lookups, so any TextView subclass at these ids also satisfies them.
      TextView mLiveRoomUserCount = ViewBindings.findChildViewById(rootView, id);
      if (mLiveRoomUserCount == null) {
        break missingId;
      }

      id = R.id.mLiveRoomUserName;
      TextView mLiveRoomUserName = ViewBindings.findChildViewById(rootView, id);
      if (mLiveRoomUserName == null) {
        break missingId;
      }

      id = R.id.mLiveRoomUserRank;
      TextView mLiveRoomUserRank = ViewBindings.findChildViewById(rootView, id);
      if (mLiveRoomUserRank == null) {
        break missingId;
      }

      id = R.id.mLiveRoomWithNum;
      TextView mLiveRoomWithNum = ViewBindings.findChildViewById(rootView, id);
      if (mLiveRoomWithNum == null) {
        break missingId;
      }

      id = R.id.mRoomName;
      TextView mRoomName = ViewBindings.findChildViewById(rootView, id);
      if (mRoomName == null) {
        break missingId;
      }

      id = R.id.roomNotice;
      // roomNotice must be a ColorTextView, unlike roomTopView just below, which accepts any
      // TextView.
      ColorTextView roomNotice = ViewBindings.findChildViewById(rootView, id);
      if (roomNotice == null) {
        break missingId;
      }

      id = R.id.roomTopView;
      TextView roomTopView = ViewBindings.findChildViewById(rootView, id);
      if (roomTopView == null) {
        break missingId;
      }

      id = R.id.sideSeatStandardLayout;
      LinearLayout sideSeatStandardLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideSeatStandardLayout == null) {
        break missingId;
      }

      id = R.id.standardSeatLayout;
      // standardSeatLayout is the last lookup, so reaching the return below means all 44 children
      // were found.
      LinearLayout standardSeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (standardSeatLayout == null) {
        break missingId;
      }

      // The cast runs only after all the lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException even when every child exists. Arguments are passed in constructor
      // order, which matches the field order rather than grouping the views by type.
      return new LiveRoomBinding2((ConstraintLayout) rootView, audioPlay, backButton,
          centerEmptyButton, centerEmptyText, centerFansGroup, centerUserName, centerUserSeatLayout,
          centerUserSeatLiveNum, centerUserSeatLock, centerUserSeatMic, centerUserSeatMicFrame,
          centerUserSeatMicZip, centerUserSeatOrder, centerUserSeatStatus, centerUserSeatVip,
          centerUserSpeak, combo1, combo2, girlSeatLayout, girlSeatListLayout, liveRoomContainer,
          liveRoomHeader, liveRoomLayout, liveRoomMoreBtn, liveRoomNumLayout,
          liveRoomSingerAnchorGrade, mBtnAllOnMic, mBtnChangeBg, mBtnChangeRoom, mBtnEndLive,
          mBtnLockRoom, mLiveRoomAnimView, mLiveRoomBgAnimView, mLiveRoomEnterAnimView,
          mLiveRoomScreenAnimView, mLiveRoomUserCount, mLiveRoomUserName, mLiveRoomUserRank,
          mLiveRoomWithNum, mRoomName, roomNotice, roomTopView, sideSeatStandardLayout,
          standardSeatLayout);
    }
    // getResourceName gives the full package:id/name form. If the id has no entry in the root's
    // resources, it throws Resources.NotFoundException instead of reaching the line below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers get either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
