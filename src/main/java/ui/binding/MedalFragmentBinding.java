/*
 * Inflates the medal_fragment layout and holds typed references to its nineteen child views: two
 * top layouts, the medal, goods and user views, left and right gift lists with their names and
 * icons, and a rank list with a row of rank, head, animation view, name and score. inflate parses
 * the layout and hands the root to bind. bind looks up every child by resource ID in field order
 * and stops at the first one missing, throwing NullPointerException with that ID's resource name.
 * Callers use the public fields directly and getRoot as the whole view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class MedalFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both top layouts are required and bound together. This class sets no visibility, so choosing
   * which one shows is left to whoever holds the binding.
   */
  @NonNull
  public final LinearLayout topLayoutEmpty;

  @NonNull
  public final LinearLayout topLayoutData;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvCollectTime;

  /**
   * Binding only finds the list view; its adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvLeftGift;

  @NonNull
  public final TextView tvLeftGiftName;

  @NonNull
  public final ImageView ivLeftGiftIcon;

  @NonNull
  public final RecyclerView rvRightGift;

  @NonNull
  public final TextView tvRightGiftName;

  @NonNull
  public final ImageView ivRightGiftIcon;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final ImageView ivMyHead;

  /**
   * The lookup result is assigned to an SVGAImageView variable, so the view with this ID must be
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SVGAImageView svgaImageViewRank;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  /**
   * The constructor is private, so instances come only from bind, which passes it views it has
   * already checked are non-null.
   */
  private MedalFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topLayoutEmpty,
      @NonNull LinearLayout topLayoutData, @NonNull ImageView ivMedal,
      @NonNull TextView tvGoodsName, @NonNull ImageView ivUserHead, @NonNull TextView tvUserName,
      @NonNull TextView tvCollectTime, @NonNull RecyclerView rvLeftGift,
      @NonNull TextView tvLeftGiftName, @NonNull ImageView ivLeftGiftIcon,
      @NonNull RecyclerView rvRightGift, @NonNull TextView tvRightGiftName,
      @NonNull ImageView ivRightGiftIcon, @NonNull RecyclerView rvRank, @NonNull TextView tvRank,
      @NonNull ImageView ivMyHead, @NonNull SVGAImageView svgaImageViewRank,
      @NonNull TextView tvName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.topLayoutEmpty = topLayoutEmpty;
    this.topLayoutData = topLayoutData;
    this.ivMedal = ivMedal;
    this.tvGoodsName = tvGoodsName;
    this.ivUserHead = ivUserHead;
    this.tvUserName = tvUserName;
    this.tvCollectTime = tvCollectTime;
    this.rvLeftGift = rvLeftGift;
    this.tvLeftGiftName = tvLeftGiftName;
    this.ivLeftGiftIcon = ivLeftGiftIcon;
    this.rvRightGift = rvRightGift;
    this.tvRightGiftName = tvRightGiftName;
    this.ivRightGiftIcon = ivRightGiftIcon;
    this.rvRank = rvRank;
    this.tvRank = tvRank;
    this.ivMyHead = ivMyHead;
    this.svgaImageViewRank = svgaImageViewRank;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root rather than parent. Attaching, when
    // asked for, is done by addView below.
    View root = inflater.inflate(R.layout.medal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that failed. Checks run
    // in field order, so with both topLayoutEmpty and ivMedal missing, topLayoutEmpty is the one
    // reported and the rest are never looked up.
    int id;
    missingId: {
      id = R.id.topLayoutEmpty;
      LinearLayout topLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutEmpty == null) {
        break missingId;
      }

      id = R.id.topLayoutData;
      LinearLayout topLayoutData = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutData == null) {
        break missingId;
      }

      id = R.id.ivMedal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvCollectTime;
      TextView tvCollectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTime == null) {
        break missingId;
      }

      id = R.id.rvLeftGift;
      RecyclerView rvLeftGift = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftGift == null) {
        break missingId;
      }

      id = R.id.tvLeftGiftName;
      TextView tvLeftGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftGiftName == null) {
        break missingId;
      }

      id = R.id.ivLeftGiftIcon;
      ImageView ivLeftGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftGiftIcon == null) {
        break missingId;
      }

      id = R.id.rvRightGift;
      RecyclerView rvRightGift = ViewBindings.findChildViewById(rootView, id);
      if (rvRightGift == null) {
        break missingId;
      }

      id = R.id.tvRightGiftName;
      TextView tvRightGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightGiftName == null) {
        break missingId;
      }

      id = R.id.ivRightGiftIcon;
      ImageView ivRightGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightGiftIcon == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.ivMyHead;
      ImageView ivMyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHead == null) {
        break missingId;
      }

      id = R.id.svgaImageViewRank;
      SVGAImageView svgaImageViewRank = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageViewRank == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // This line is reached only when all nineteen lookups succeeded. The root is cast to
      // LinearLayout, so a root of another type fails here with ClassCastException.
      return new MedalFragmentBinding((LinearLayout) rootView, topLayoutEmpty, topLayoutData,
          ivMedal, tvGoodsName, ivUserHead, tvUserName, tvCollectTime, rvLeftGift, tvLeftGiftName,
          ivLeftGiftIcon, rvRightGift, tvRightGiftName, ivRightGiftIcon, rvRank, tvRank, ivMyHead,
          svgaImageViewRank, tvName, tvScore);
    }
    // getResourceName turns the int ID into its package:type/entry name for a readable message. It
    // throws Resources.NotFoundException for an ID that has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
