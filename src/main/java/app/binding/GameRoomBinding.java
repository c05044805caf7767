/*
 * Holds typed references to the views of the gameRoom layout so callers reach them without their
 * own lookups. Both inflate overloads end in bind, and a caller holding an already-inflated root
 * can call bind directly. bind looks up all 50 child views by resource ID and wraps the six row
 * views in SvgaPairBinding objects. Only when every lookup succeeds does it call the private
 * constructor; otherwise it throws a NullPointerException naming the first missing ID. Every
 * reference is final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.room.views.BanedTouchSeekBar;
import com.melnovel.room.views.GopherLuckyProgressView1;
import com.melnovel.room.views.WaterBallView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

/**
 * Binding class for layout R.layout.gameRoom
 */
public final class GameRoomBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Each public field below is set only by the constructor, and bind never builds an instance
   * unless the matching lookup returned a view. Code holding a GameRoomBinding can therefore read
   * these fields without null checks.
   */
  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final SVGAImageView svgaEffect;

  @NonNull
  public final SVGAImageView svgaEffectTwo;

  @NonNull
  public final SVGAImageView svgaEffectThree;

  @NonNull
  public final SVGAImageView svgaEffectFour;

  /**
   * bind assigns whatever view carries R.id.luckyProgress to this type through an unchecked cast.
   * A layout change that swaps the view class therefore surfaces as a ClassCastException inside
   * bind, not at this field.
   */
  @NonNull
  public final GopherLuckyProgressView1 luckyProgress;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout sectionOne;

  @NonNull
  public final ConstraintLayout sectionTwo;

  @NonNull
  public final ConstraintLayout sectionThree;

  /**
   * icon1 to icon17 each map to the ID of the same name. There is no array, so code that walks
   * them in a loop must list the fields itself.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final ImageView icon8;

  @NonNull
  public final ImageView icon9;

  @NonNull
  public final ImageView icon10;

  @NonNull
  public final ImageView icon11;

  @NonNull
  public final ImageView icon12;

  @NonNull
  public final ImageView icon13;

  @NonNull
  public final ImageView icon14;

  @NonNull
  public final ImageView icon15;

  @NonNull
  public final ImageView icon16;

  @NonNull
  public final ImageView icon17;

  /**
   * The constructor takes the labels in string order (label1, label10, label11, label2 ...), and
   * bind passes them in that same order. Every label is a TextView, so a mismatch between the two
   * lists would still compile and would silently put one label's view into another's field.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final BanedTouchSeekBar seekBar;

  /**
   * Only the reference is held here; nothing in this binding sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerList;

  /**
   * row1 to row6 are nested bindings, not raw views. bind finds each row view by ID and hands it
   * to SvgaPairBinding.bind, and the row's own children are reached through these objects.
   */
  @NonNull
  public final SvgaPairBinding row1;

  @NonNull
  public final SvgaPairBinding row2;

  @NonNull
  public final SvgaPairBinding row3;

  @NonNull
  public final SvgaPairBinding row4;

  @NonNull
  public final SvgaPairBinding row5;

  @NonNull
  public final SvgaPairBinding row6;

  /**
   * Typed as plain View, so bind accepts a view of any class at R.id.divider without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final WaterBallView waterBall;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   * Parameter position, not name, decides which field gets which view, so bind's call must list
   * its arguments in exactly this order.
   */
  private GameRoomBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout bottomPanel,
      @NonNull SVGAImageView svgaEffect, @NonNull SVGAImageView svgaEffectTwo,
      @NonNull SVGAImageView svgaEffectThree, @NonNull SVGAImageView svgaEffectFour,
      @NonNull GopherLuckyProgressView1 luckyProgress, @NonNull ImageView coverImage,
      @NonNull ConstraintLayout sectionOne, @NonNull ConstraintLayout sectionTwo,
      @NonNull ConstraintLayout sectionThree, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5,
      @NonNull ImageView icon6, @NonNull ImageView icon7, @NonNull ImageView icon8,
      @NonNull ImageView icon9, @NonNull ImageView icon10, @NonNull ImageView icon11,
      @NonNull ImageView icon12, @NonNull ImageView icon13, @NonNull ImageView icon14,
      @NonNull ImageView icon15, @NonNull ImageView icon16, @NonNull ImageView icon17,
      @NonNull TextView label1, @NonNull TextView label10, @NonNull TextView label11,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7,
      @NonNull TextView label8, @NonNull TextView label9, @NonNull ConstraintLayout topPanel,
      @NonNull BanedTouchSeekBar seekBar, @NonNull RecyclerView recyclerList,
      @NonNull SvgaPairBinding row1, @NonNull SvgaPairBinding row2, @NonNull SvgaPairBinding row3,
      @NonNull SvgaPairBinding row4, @NonNull SvgaPairBinding row5, @NonNull SvgaPairBinding row6,
      @NonNull View divider, @NonNull RelativeLayout progressLayout,
      @NonNull WaterBallView waterBall) {
    this.root = root;
    this.bottomPanel = bottomPanel;
    this.svgaEffect = svgaEffect;
    this.svgaEffectTwo = svgaEffectTwo;
    this.svgaEffectThree = svgaEffectThree;
    this.svgaEffectFour = svgaEffectFour;
    this.luckyProgress = luckyProgress;
    this.coverImage = coverImage;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.icon10 = icon10;
    this.icon11 = icon11;
    this.icon12 = icon12;
    this.icon13 = icon13;
    this.icon14 = icon14;
    this.icon15 = icon15;
    this.icon16 = icon16;
    this.icon17 = icon17;
    this.label1 = label1;
    this.label10 = label10;
    this.label11 = label11;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.topPanel = topPanel;
    this.seekBar = seekBar;
    this.recyclerList = recyclerList;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.divider = divider;
    this.progressLayout = progressLayout;
    this.waterBall = waterBall;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout. This is the view a
   * caller adds to the screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes are not turned into LayoutParams.
   * The caller must attach the returned root itself.
   */
  @NonNull
  public static GameRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so it returns the layout's own root, which is
   * the view bind expects. With true it would return the parent instead. Passing the parent still
   * lets the inflater build LayoutParams from the root's layout_* attributes.
   */
  @NonNull
  public static GameRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gameRoom, parent, false);
    // With attachToParent true, the root is appended as the parent's last child; that case
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameRoomBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after the block can still read the last ID
    // tried.
    int id;
    // Each failed lookup runs break missingId, which skips the rest of the block, including the
    // return, and lands on the throw. Views are checked one at a time in the order below, so when
    // several are missing only the first in this order is reported. Example: if R.id.row3 is
    // absent, the bindings for row1 and row2 are built, then the break fires with id still equal
    // to R.id.row3. Those bindings are discarded and the message names row3.
    missingId: {
      id = R.id.bottomPanel;
      // findChildViewById searches under rootView for the ID and returns null when no view
      // matches. Its generic result is cast to the declared type, so a view of another class under
      // this ID throws a ClassCastException instead of being reported missing.
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.topPanel;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.row1;
      View row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }
      // The row is null-checked before SvgaPairBinding.bind sees it. Any exception from that
      // nested bind propagates out of this method, before the later lookups run.
      SvgaPairBinding binding_row1 = SvgaPairBinding.bind(row1);

      id = R.id.row2;
      View row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }
      SvgaPairBinding binding_row2 = SvgaPairBinding.bind(row2);

      id = R.id.row3;
      View row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }
      SvgaPairBinding binding_row3 = SvgaPairBinding.bind(row3);

      id = R.id.row4;
      View row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }
      SvgaPairBinding binding_row4 = SvgaPairBinding.bind(row4);

      id = R.id.row5;
      View row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }
      SvgaPairBinding binding_row5 = SvgaPairBinding.bind(row5);

      id = R.id.row6;
      View row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }
      SvgaPairBinding binding_row6 = SvgaPairBinding.bind(row6);

      // The remaining 42 lookups, through divider, repeat the same find, check and break pattern.
      // Their order only decides which missing ID gets reported.
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.sectionOne;
      ConstraintLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.sectionTwo;
      ConstraintLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.sectionThree;
      ConstraintLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.svgaEffect;
      SVGAImageView svgaEffect = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffect == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.icon7;
      ImageView icon7 = ViewBindings.findChildViewById(rootView, id);
      if (icon7 == null) {
        break missingId;
      }

      id = R.id.icon8;
      ImageView icon8 = ViewBindings.findChildViewById(rootView, id);
      if (icon8 == null) {
        break missingId;
      }

      id = R.id.icon9;
      ImageView icon9 = ViewBindings.findChildViewById(rootView, id);
      if (icon9 == null) {
        break missingId;
      }

      id = R.id.icon10;
      ImageView icon10 = ViewBindings.findChildViewById(rootView, id);
      if (icon10 == null) {
        break missingId;
      }

      id = R.id.icon11;
      ImageView icon11 = ViewBindings.findChildViewById(rootView, id);
      if (icon11 == null) {
        break missingId;
      }

      id = R.id.icon12;
      ImageView icon12 = ViewBindings.findChildViewById(rootView, id);
      if (icon12 == null) {
        break missingId;
      }

      id = R.id.icon13;
      ImageView icon13 = ViewBindings.findChildViewById(rootView, id);
      if (icon13 == null) {
        break missingId;
      }

      id = R.id.icon14;
      ImageView icon14 = ViewBindings.findChildViewById(rootView, id);
      if (icon14 == null) {
        break missingId;
      }

      id = R.id.icon15;
      ImageView icon15 = ViewBindings.findChildViewById(rootView, id);
      if (icon15 == null) {
        break missingId;
      }

      id = R.id.icon16;
      ImageView icon16 = ViewBindings.findChildViewById(rootView, id);
      if (icon16 == null) {
        break missingId;
      }

      id = R.id.icon17;
      ImageView icon17 = ViewBindings.findChildViewById(rootView, id);
      if (icon17 == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.svgaEffectTwo;
      SVGAImageView svgaEffectTwo = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffectTwo == null) {
        break missingId;
      }

      id = R.id.luckyProgress;
      GopherLuckyProgressView1 luckyProgress = ViewBindings.findChildViewById(rootView, id);
      if (luckyProgress == null) {
        break missingId;
      }

      id = R.id.seekBar;
      BanedTouchSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.svgaEffectThree;
      SVGAImageView svgaEffectThree = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffectThree == null) {
        break missingId;
      }

      id = R.id.waterBall;
      WaterBallView waterBall = ViewBindings.findChildViewById(rootView, id);
      if (waterBall == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.svgaEffectFour;
      SVGAImageView svgaEffectFour = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffectFour == null) {
        break missingId;
      }

      // The labels are looked up in numeric order here, while the constructor call passes them in
      // string order. The two orders are independent because the locals are passed by name.
      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.label9;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.label10;
      TextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.label11;
      TextView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all 50 lookups succeeded. The row bindings go in as SvgaPairBinding
      // objects, not as the raw row views, and every argument must line up by position with the
      // constructor.
      return new GameRoomBinding((ConstraintLayout) rootView, bottomPanel, svgaEffect, svgaEffectTwo,
          svgaEffectThree, svgaEffectFour, luckyProgress, coverImage, sectionOne, sectionTwo,
          sectionThree, icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, icon10,
          icon11, icon12, icon13, icon14, icon15, icon16, icon17, label1, label10, label11, label2,
          label3, label4, label5, label6, label7, label8, label9, topPanel, seekBar, recyclerList,
          binding_row1, binding_row2, binding_row3, binding_row4, binding_row5, binding_row6,
          divider, progressLayout, waterBall);
    }
    // Reached only through a break. getResourceName expands the stored id into its
    // package:type/entry name, so a missing row3 gives a message ending in id/row3, raised as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
