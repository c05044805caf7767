/*
 * Gives typed, non-null access to the views of a room screen whose root is a DrawerLayout. inflate
 * builds the view tree from a layout id, optionally attaches it to a parent, and then calls bind,
 * which can also be used on a tree built elsewhere. bind finds the children by id in a fixed order
 * inside a labeled block, keeping the id being tried in one local. One child is wrapped in a
 * nested UserSectionBinding rather than kept as a plain view. The first failed lookup throws with
 * that id's resource name, so a caller never gets a partly filled binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melnovel.common.utils.banner.BannerView;
import com.melnovel.common.view.CusRecyclerView;
import com.melnovel.common.view.DraggableView;
import com.melnovel.common.view.RoomHornView;
import com.melnovel.common.widget.CustomTextView;
import com.melnovel.common.widget.ProgressBarView;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomLayoutBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerGuests;

  @NonNull
  public final DraggableView draggableView;

  /**
   * This field is not found by id: bind casts rootView into it, because the child lookup that bind
   * uses does not search the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final CusRecyclerView cusRecyclerView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivMic;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final AppCompatImageView ivCrown;

  @NonNull
  public final BannerView bannerView;

  /**
   * Filled from the view with id ivTips1, so when editing the layout, search for that id rather
   * than for the field name.
   */
  @NonNull
  public final AppCompatImageView ivTips;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final RelativeLayout layoutRight;

  /**
   * Filled from the view with id layoutParent, not from a view named layoutContainer.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final RelativeLayout layoutBottomLeft;

  @NonNull
  public final RelativeLayout layoutBottomRight;

  @NonNull
  public final LinearLayout layoutMiddle;

  /**
   * Filled from the view with id layoutTop.
   */
  @NonNull
  public final RelativeLayout layoutHeaderBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Not a view: a UserSectionBinding made by passing one found child view to
   * UserSectionBinding.bind.
   */
  @NonNull
  public final UserSectionBinding userBinding;

  @NonNull
  public final ProgressBarView progressBar;

  @NonNull
  public final RecyclerView recyclerGifts;

  /**
   * A second SVGAImageView, separate from svgaView and found under its own id.
   */
  @NonNull
  public final SVGAImageView giftSvgaView;

  @NonNull
  public final RoomHornView hornView;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final LinearLayout layoutHorn;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvFans;

  @NonNull
  public final AppCompatTextView tvHeat;

  /**
   * Filled from the view with id tvCenter.
   */
  @NonNull
  public final AppCompatTextView tvOnline;

  @NonNull
  public final AppCompatTextView tvHostName;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNotice;

  @NonNull
  public final AppCompatTextView tvRoomId;

  @NonNull
  public final CustomTextView tvRoomName;

  /**
   * Filled from the view with id userRecyclerView; recyclerView, recyclerGifts and recyclerGuests
   * are separate RecyclerViews found under other ids.
   */
  @NonNull
  public final RecyclerView listUsers;

  @NonNull
  public final ImageView ivSpeaker;

  /**
   * Same instance as drawerLayout; returned by getRoot, which overrides the method declared by
   * ViewBinding.
   */
  @NonNull
  private final DrawerLayout rootDrawer;

  /**
   * Only bind calls this constructor, passing views it has already resolved. Many parameters share
   * a type, so a swapped argument in that call still compiles and puts the wrong view in a field;
   * keep this parameter list and the call in bind in the same order.
   */
  private RoomLayoutBinding(@NonNull DrawerLayout rootDrawer,
      @NonNull RecyclerView recyclerGuests, @NonNull DraggableView draggableView,
      @NonNull DrawerLayout drawerLayout, @NonNull SVGAImageView svgaView,
      @NonNull RelativeLayout layoutLeft, @NonNull FrameLayout frameContainer,
      @NonNull ImageView imageCover, @NonNull ViewPager2 viewPager,
      @NonNull CusRecyclerView cusRecyclerView, @NonNull AppCompatImageView ivAvatar,
      @NonNull ImageView imageIcon, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivEmoji,
      @NonNull AppCompatImageView ivCoin, @NonNull ImageView ivFollow,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivLike,
      @NonNull AppCompatImageView ivLock, @NonNull AppCompatImageView ivMic,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivRank,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivBadge,
      @NonNull AppCompatImageView ivCrown, @NonNull BannerView bannerView,
      @NonNull AppCompatImageView ivTips, @NonNull AppCompatImageView imageBack,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutCenter,
      @NonNull RelativeLayout layoutRight, @NonNull RelativeLayout layoutContainer,
      @NonNull LinearLayout layoutFooter, @NonNull RelativeLayout layoutBottomLeft,
      @NonNull RelativeLayout layoutBottomRight, @NonNull LinearLayout layoutMiddle,
      @NonNull RelativeLayout layoutHeaderBar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvTitle, @NonNull UserSectionBinding userBinding,
      @NonNull ProgressBarView progressBar, @NonNull RecyclerView recyclerGifts,
      @NonNull SVGAImageView giftSvgaView, @NonNull RoomHornView hornView,
      @NonNull ImageView ivHorn, @NonNull LinearLayout layoutHorn,
      @NonNull ImageView ivBackground, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvFans, @NonNull AppCompatTextView tvHeat,
      @NonNull AppCompatTextView tvOnline, @NonNull AppCompatTextView tvHostName,
      @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNotice, @NonNull AppCompatTextView tvRoomId,
      @NonNull CustomTextView tvRoomName, @NonNull RecyclerView listUsers,
      @NonNull ImageView ivSpeaker) {
    this.rootDrawer = rootDrawer;
    this.recyclerGuests = recyclerGuests;
    this.draggableView = draggableView;
    this.drawerLayout = drawerLayout;
    this.svgaView = svgaView;
    this.layoutLeft = layoutLeft;
    this.frameContainer = frameContainer;
    this.imageCover = imageCover;
    this.viewPager = viewPager;
    this.cusRecyclerView = cusRecyclerView;
    this.ivAvatar = ivAvatar;
    this.imageIcon = imageIcon;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivEmoji = ivEmoji;
    this.ivCoin = ivCoin;
    this.ivFollow = ivFollow;
    this.ivGift = ivGift;
    this.ivLike = ivLike;
    this.ivLock = ivLock;
    this.ivMic = ivMic;
    this.ivMore = ivMore;
    this.ivRank = ivRank;
    this.ivShare = ivShare;
    this.ivBadge = ivBadge;
    this.ivCrown = ivCrown;
    this.bannerView = bannerView;
    this.ivTips = ivTips;
    this.imageBack = imageBack;
    this.layoutBottom = layoutBottom;
    this.layoutCenter = layoutCenter;
    this.layoutRight = layoutRight;
    this.layoutContainer = layoutContainer;
    this.layoutFooter = layoutFooter;
    this.layoutBottomLeft = layoutBottomLeft;
    this.layoutBottomRight = layoutBottomRight;
    this.layoutMiddle = layoutMiddle;
    this.layoutHeaderBar = layoutHeaderBar;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.userBinding = userBinding;
    this.progressBar = progressBar;
    this.recyclerGifts = recyclerGifts;
    this.giftSvgaView = giftSvgaView;
    this.hornView = hornView;
    this.ivHorn = ivHorn;
    this.layoutHorn = layoutHorn;
    this.ivBackground = ivBackground;
    this.tvCount = tvCount;
    this.tvFans = tvFans;
    this.tvHeat = tvHeat;
    this.tvOnline = tvOnline;
    this.tvHostName = tvHostName;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
    this.listUsers = listUsers;
    this.ivSpeaker = ivSpeaker;
  }

  /**
   * Returns the root passed to bind, which the two-argument inflate leaves detached and the
   * three-argument inflate may already have added to the parent.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootDrawer;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against,
   * and the tree stays detached until the caller adds it.
   */
  @NonNull
  public static RoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the parent
    // without adding the view; parent must be non-null whenever attachToParent is true, because
    // the add comes next.
    View root = inflater.inflate(2131492987, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the view stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required children of rootView and builds the binding; rootView must be a
   * DrawerLayout, the type that getRoot returns.
   */
  @NonNull
  public static RoomLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A missing view breaks out of this labeled block with id still set to the id just tried. The
    // return inside is reached only when nothing broke out, so the code after the block runs only
    // on failure.
    missingId: {
      id = 2131296472;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself, and gives null when nothing matches. A match of another class makes the cast throw
      // ClassCastException instead of reporting a missing id.
      RecyclerView recyclerGuests = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerGuests == null) {
        break missingId;
      }

      id = 2131297144;
      DraggableView draggableView = (DraggableView) ViewBindings.findChildViewById(rootView, id);
      if (draggableView == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, since the child search never returns rootView. A
      // root that is not a DrawerLayout fails here with ClassCastException, after the two lookups
      // above have already run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = 2131297165;
      SVGAImageView svgaView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = 2131297168;
      RelativeLayout layoutLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = 2131297305;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131297378;
      ImageView imageCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = 2131297388;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131297417;
      CusRecyclerView cusRecyclerView = (CusRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cusRecyclerView == null) {
        break missingId;
      }

      id = 2131297750;
      AppCompatImageView ivAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = 2131297754;
      ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // Some ids are integer literals and others are fields of the imported R class; both reach
      // the lookup and the error message as plain ints.
      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131297776;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = 2131297874;
      AppCompatImageView ivCoin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivGift;
      AppCompatImageView ivGift = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = 2131297937;
      AppCompatImageView ivLike = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = 2131297943;
      AppCompatImageView ivLock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = 2131297947;
      AppCompatImageView ivMic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = 2131297991;
      AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = 2131297992;
      AppCompatImageView ivRank = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = 2131297999;
      AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = 2131298002;
      AppCompatImageView ivBadge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = 2131298043;
      AppCompatImageView ivCrown = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = 2131298096;
      BannerView bannerView = (BannerView) ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.ivTips1;
      AppCompatImageView ivTips = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = 2131298153;
      AppCompatImageView imageBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = 2131298422;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = 2131298430;
      LinearLayout layoutCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = 2131298457;
      RelativeLayout layoutRight = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are missing: a layout that
      // lacks both this view and tvRoomId reports this one, because it is checked first.
      id = R.id.layoutParent;
      RelativeLayout layoutContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = 2131298486;
      LinearLayout layoutFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = 2131298490;
      RelativeLayout layoutBottomLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomLeft == null) {
        break missingId;
      }

      id = 2131298491;
      RelativeLayout layoutBottomRight = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomRight == null) {
        break missingId;
      }

      id = 2131298493;
      LinearLayout layoutMiddle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutHeaderBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderBar == null) {
        break missingId;
      }

      id = 2131298897;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298898;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131299026;
      // Kept as a plain View because only UserSectionBinding.bind uses it; a null result breaks
      // out like the other lookups.
      View userBinding = ViewBindings.findChildViewById(rootView, id);
      if (userBinding == null) {
        break missingId;
      }
      // The nested binding is made as soon as its view is found, before the later lookups; if one
      // of those fails, this object is dropped with the rest. Any exception from
      // UserSectionBinding.bind leaves this method unchanged.
      UserSectionBinding userBinding_ = UserSectionBinding.bind(userBinding);

      id = 2131299286;
      ProgressBarView progressBar = (ProgressBarView) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131299335;
      RecyclerView recyclerGifts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerGifts == null) {
        break missingId;
      }

      id = 2131299674;
      SVGAImageView giftSvgaView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftSvgaView == null) {
        break missingId;
      }

      id = 2131299723;
      RoomHornView hornView = (RoomHornView) ViewBindings.findChildViewById(rootView, id);
      if (hornView == null) {
        break missingId;
      }

      id = 2131300223;
      ImageView ivHorn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHorn == null) {
        break missingId;
      }

      id = 2131300224;
      LinearLayout layoutHorn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHorn == null) {
        break missingId;
      }

      id = 2131300330;
      ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = 2131300331;
      AppCompatTextView tvCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = 2131300332;
      AppCompatTextView tvFans = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = 2131300338;
      AppCompatTextView tvHeat = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeat == null) {
        break missingId;
      }

      // The id tvCenter fills the field tvOnline; renaming one of them does not rename the other.
      id = R.id.tvCenter;
      AppCompatTextView tvOnline = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = 2131300377;
      AppCompatTextView tvHostName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = 2131300453;
      AppCompatTextView tvLevel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = 2131300559;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131300580;
      AppCompatTextView tvNotice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvRoomId;
      AppCompatTextView tvRoomId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      // The view under this id must be a CustomTextView; a plain TextView there fails the cast.
      id = R.id.tvRoomName;
      CustomTextView tvRoomName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.userRecyclerView;
      RecyclerView listUsers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listUsers == null) {
        break missingId;
      }

      // This is the last lookup, so a missing ivSpeaker is reported only after every earlier view
      // has been found.
      id = 2131301193;
      ImageView ivSpeaker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      // The root is passed twice, as rootDrawer and as drawerLayout, which fill the constructor's
      // first and fourth parameters, and the nested binding goes in the userBinding slot.
      return new RoomLayoutBinding((DrawerLayout) rootView, recyclerGuests, draggableView,
          drawerLayout, svgaView, layoutLeft, frameContainer, imageCover, viewPager,
          cusRecyclerView, ivAvatar, imageIcon, ivBack, ivClose, ivEmoji, ivCoin, ivFollow, ivGift,
          ivLike, ivLock, ivMic, ivMore, ivRank, ivShare, ivBadge, ivCrown, bannerView, ivTips,
          imageBack, layoutBottom, layoutCenter, layoutRight, layoutContainer, layoutFooter,
          layoutBottomLeft, layoutBottomRight, layoutMiddle, layoutHeaderBar, recyclerView,
          tvTitle, userBinding_, progressBar, recyclerGifts, giftSvgaView, hornView, ivHorn,
          layoutHorn, ivBackground, tvCount, tvFans, tvHeat, tvOnline, tvHostName, tvLevel,
          tvName, tvNotice, tvRoomId, tvRoomName, listUsers, ivSpeaker);
    }
    // id still holds the value whose lookup returned null. For example, if every view through
    // ivClose is found but ivEmoji is missing, the break leaves id equal to R.id.ivEmoji, and
    // getResourceName gives its package:type/entry name for the message. An id with no resource
    // entry makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of bind and inflate get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
