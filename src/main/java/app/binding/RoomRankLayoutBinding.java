/*
 * Binds a rank layout with a RelativeLayout root and fifteen child views. The children include a
 * user RecyclerView, layoutEmpty and layoutMine containers, sort controls, profile images, level
 * and score texts, a SingerGradeSmallView and an SVGAImageView. There is no inflate method; the
 * caller inflates the layout and passes its root to bind. bind resolves all fifteen ids in
 * declaration order, stops at the first one that is absent, and only then builds the immutable
 * holder. The holder just carries references; filling or showing these views is left to whatever
 * code uses the fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.SingerGradeSmallView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

/**
 * Instances come only from bind, because the constructor is private, so every one of the fifteen
 * public fields is non-null once a holder exists.
 */
public final class RoomRankLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView userRecyclerView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RelativeLayout layoutMine;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout genderBackground;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView nobleImage;

  @NonNull
  public final SingerGradeSmallView singerGradeView;

  @NonNull
  public final TextView richLevelText;

  @NonNull
  public final TextView charmLevelText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final SVGAImageView svgaImageView;

  private RoomRankLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView userRecyclerView, @NonNull LinearLayout layoutEmpty,
      @NonNull RelativeLayout layoutMine, @NonNull ImageView ivSort, @NonNull TextView tvSort,
      @NonNull ImageView avatarImage, @NonNull LinearLayout genderBackground,
      @NonNull ImageView genderIcon, @NonNull ImageView nobleImage,
      @NonNull SingerGradeSmallView singerGradeView, @NonNull TextView richLevelText,
      @NonNull TextView charmLevelText, @NonNull TextView ageText, @NonNull TextView scoreText,
      @NonNull SVGAImageView svgaImageView) {
    this.rootView = rootView;
    this.userRecyclerView = userRecyclerView;
    this.layoutEmpty = layoutEmpty;
    this.layoutMine = layoutMine;
    this.ivSort = ivSort;
    this.tvSort = tvSort;
    this.avatarImage = avatarImage;
    this.genderBackground = genderBackground;
    this.genderIcon = genderIcon;
    this.nobleImage = nobleImage;
    this.singerGradeView = singerGradeView;
    this.richLevelText = richLevelText;
    this.charmLevelText = charmLevelText;
    this.ageText = ageText;
    this.scoreText = scoreText;
    this.svgaImageView = svgaImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRankLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run in field order. For example, if only charmLevelText is missing, eleven
    // lookups succeed, the block is left at the twelfth, and ageText, scoreText and svgaImageView
    // are never searched.
    missingId: {
      id = R.id.userRecyclerView;
      RecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      // Each lookup also fixes the view class. If the view with id layoutEmpty were not a
      // LinearLayout, this assignment would throw ClassCastException instead of taking the
      // missing-id path.
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutMine;
      RelativeLayout layoutMine = ViewBindings.findChildViewById(rootView, id);
      if (layoutMine == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.genderBackground;
      LinearLayout genderBackground = ViewBindings.findChildViewById(rootView, id);
      if (genderBackground == null) {
        break missingId;
      }

      id = R.id.genderIcon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.nobleImage;
      ImageView nobleImage = ViewBindings.findChildViewById(rootView, id);
      if (nobleImage == null) {
        break missingId;
      }

      id = R.id.singerGradeView;
      // SingerGradeSmallView is a custom view type, so the layout must declare exactly that class
      // or a subclass under this id.
      SingerGradeSmallView singerGradeView = ViewBindings.findChildViewById(rootView, id);
      if (singerGradeView == null) {
        break missingId;
      }

      id = R.id.richLevelText;
      TextView richLevelText = ViewBindings.findChildViewById(rootView, id);
      if (richLevelText == null) {
        break missingId;
      }

      id = R.id.charmLevelText;
      TextView charmLevelText = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelText == null) {
        break missingId;
      }

      id = R.id.ageText;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      // svgaImageView is the last required child; passing this check means the whole set was
      // found.
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout, matching the field type and the return type of
      // getRoot.
      return new RoomRankLayoutBinding((RelativeLayout) rootView, userRecyclerView, layoutEmpty,
          layoutMine, ivSort, tvSort, avatarImage, genderBackground, genderIcon, nobleImage,
          singerGradeView, richLevelText, charmLevelText, ageText, scoreText, svgaImageView);
    }
    // getResourceName maps the numeric id back to its full resource name, so the message names the
    // absent view in a readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
