/*
 * Gives typed, non-null references to the views of the love_space layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates R.layout.love_space and passes the
 * root to bind. bind looks up twenty-one required child ids in a fixed order and calls the private
 * constructor only when all of them are found. The first absent id ends the lookup with a
 * NullPointerException naming it, so a partly filled binding is never returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.widget.RoomBackVideoView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class LoveSpaceBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout there, so a root of any other class fails
   * before this field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null because bind reaches the constructor only after every
   * lookup returned a view; being final, the references stay fixed for the life of the binding.
   */
  @NonNull
  public final RoomBackVideoView videoView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView rankButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final TextView tvLoveDays;

  @NonNull
  public final SVGAImageView svgCampusCouple;

  @NonNull
  public final TextView topTab;

  @NonNull
  public final TextView bottomTab;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The four ballLayout fields and four ivGift fields are eight independent id lookups; this class
   * records no link between a ballLayout and an ivGift, so all eight ids must exist in the layout.
   */
  @NonNull
  public final RelativeLayout ballLayout1;

  @NonNull
  public final AppCompatImageView ivGift1;

  @NonNull
  public final RelativeLayout ballLayout2;

  @NonNull
  public final AppCompatImageView ivGift2;

  @NonNull
  public final RelativeLayout ballLayout3;

  @NonNull
  public final AppCompatImageView ivGift3;

  @NonNull
  public final RelativeLayout ballLayout4;

  @NonNull
  public final AppCompatImageView ivGift4;

  /**
   * Private, so instances come only from bind; the parameters follow the lookup order in bind and
   * the field declarations.
   */
  private LoveSpaceBinding(@NonNull RelativeLayout rootView, @NonNull RoomBackVideoView videoView,
      @NonNull RelativeLayout header, @NonNull ImageView backButton, @NonNull ImageView rankButton,
      @NonNull ImageView moreButton, @NonNull ImageView ivLevel, @NonNull TextView tvLevel,
      @NonNull ImageView ivMark, @NonNull TextView tvLoveDays,
      @NonNull SVGAImageView svgCampusCouple, @NonNull TextView topTab, @NonNull TextView bottomTab,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout ballLayout1,
      @NonNull AppCompatImageView ivGift1, @NonNull RelativeLayout ballLayout2,
      @NonNull AppCompatImageView ivGift2, @NonNull RelativeLayout ballLayout3,
      @NonNull AppCompatImageView ivGift3, @NonNull RelativeLayout ballLayout4,
      @NonNull AppCompatImageView ivGift4) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.header = header;
    this.backButton = backButton;
    this.rankButton = rankButton;
    this.moreButton = moreButton;
    this.ivLevel = ivLevel;
    this.tvLevel = tvLevel;
    this.ivMark = ivMark;
    this.tvLoveDays = tvLoveDays;
    this.svgCampusCouple = svgCampusCouple;
    this.topTab = topTab;
    this.bottomTab = bottomTab;
    this.recyclerView = recyclerView;
    this.ballLayout1 = ballLayout1;
    this.ivGift1 = ivGift1;
    this.ballLayout2 = ballLayout2;
    this.ivGift2 = ivGift2;
    this.ballLayout3 = ballLayout3;
    this.ivGift3 = ivGift3;
    this.ballLayout4 = ballLayout4;
    this.ivGift4 = ivGift4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static LoveSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, since parent.addView would otherwise
   * throw a NullPointerException.
   */
  @NonNull
  public static LoveSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root; with true it would return
    // the parent, and bind would then search from the parent instead. The parent, when given,
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.love_space, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required id is absent the root is already in the
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoveSpaceBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Leaving this block by return means success; every break jumps past it to the throw.
    missingId: {
      id = R.id.videoView;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // its generic result is cast to the declared type, so a view with the id but an incompatible
      // class throws ClassCastException instead of breaking out.
      RoomBackVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        // Lookups stop at the first missing id, so later ids are not checked and only that one is
        // reported.
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rankButton;
      ImageView rankButton = ViewBindings.findChildViewById(rootView, id);
      if (rankButton == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.tvLoveDays;
      TextView tvLoveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveDays == null) {
        break missingId;
      }

      id = R.id.svgCampusCouple;
      SVGAImageView svgCampusCouple = ViewBindings.findChildViewById(rootView, id);
      if (svgCampusCouple == null) {
        break missingId;
      }

      id = R.id.topTab;
      TextView topTab = ViewBindings.findChildViewById(rootView, id);
      if (topTab == null) {
        break missingId;
      }

      id = R.id.bottomTab;
      TextView bottomTab = ViewBindings.findChildViewById(rootView, id);
      if (bottomTab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ballLayout1;
      RelativeLayout ballLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (ballLayout1 == null) {
        break missingId;
      }

      id = R.id.ivGift1;
      AppCompatImageView ivGift1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift1 == null) {
        break missingId;
      }

      id = R.id.ballLayout2;
      RelativeLayout ballLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (ballLayout2 == null) {
        break missingId;
      }

      id = R.id.ivGift2;
      AppCompatImageView ivGift2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift2 == null) {
        break missingId;
      }

      id = R.id.ballLayout3;
      RelativeLayout ballLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (ballLayout3 == null) {
        break missingId;
      }

      id = R.id.ivGift3;
      AppCompatImageView ivGift3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift3 == null) {
        break missingId;
      }

      id = R.id.ballLayout4;
      RelativeLayout ballLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (ballLayout4 == null) {
        break missingId;
      }

      id = R.id.ivGift4;
      AppCompatImageView ivGift4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift4 == null) {
        break missingId;
      }

      return new LoveSpaceBinding((RelativeLayout) rootView, videoView, header, backButton,
          rankButton, moreButton, ivLevel, tvLevel, ivMark, tvLoveDays, svgCampusCouple, topTab,
          bottomTab, recyclerView, ballLayout1, ivGift1, ballLayout2, ivGift2, ballLayout3, ivGift3,
          ballLayout4, ivGift4);
    }
    // getResourceName gives the id in package:type/entry form; for example, if every view up to
    // ballLayout3 is found but ivGift3 is absent, id still equals R.id.ivGift3 and the message
    // ends with id/ivGift3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
