/*
 * Binds the activity_love_rank layout to a typed handle holding 30 views besides its LinearLayout
 * root. Both inflate overloads end in bind, which looks up each view by ID below the root in a
 * fixed order. It stops at the first view not found and throws a NullPointerException carrying
 * that ID's resource name. When every lookup succeeds, the private constructor stores the views in
 * public final fields, so a binding is either complete or never built. Callers read the fields
 * directly and get the top view from getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/**
 * Instances cannot change once built, and the only way to get one is through bind, called directly
 * or via inflate.
 */
public final class ActivityLoveRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * titleLayout, ivBack and ivFerrisWheel are the first three lookups in bind, so a layout lacking
   * one of them is reported before any other missing view.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFerrisWheel;

  /**
   * The Top1 fields form a block of six views: two AppCompatImageView heads marked Left and Right,
   * two name texts, a level text and a days text. The Top2 and Top3 fields repeat the same shape,
   * 18 views in all.
   */
  @NonNull
  public final AppCompatImageView ivUserHeaderLeftTop1;

  @NonNull
  public final AppCompatImageView ivUserHeaderRightTop1;

  @NonNull
  public final AppCompatTextView tvUserNameLeftTop1;

  @NonNull
  public final AppCompatTextView tvUserNameRightTop1;

  @NonNull
  public final AppCompatTextView tvLevelTop1;

  @NonNull
  public final AppCompatTextView tvDaysTop1;

  @NonNull
  public final AppCompatImageView ivUserHeaderLeftTop2;

  @NonNull
  public final AppCompatImageView ivUserHeaderRightTop2;

  @NonNull
  public final AppCompatTextView tvUserNameLeftTop2;

  @NonNull
  public final AppCompatTextView tvUserNameRightTop2;

  @NonNull
  public final AppCompatTextView tvLevelTop2;

  @NonNull
  public final AppCompatTextView tvDaysTop2;

  @NonNull
  public final AppCompatImageView ivUserHeaderLeftTop3;

  @NonNull
  public final AppCompatImageView ivUserHeaderRightTop3;

  @NonNull
  public final AppCompatTextView tvUserNameLeftTop3;

  @NonNull
  public final AppCompatTextView tvUserNameRightTop3;

  @NonNull
  public final AppCompatTextView tvLevelTop3;

  @NonNull
  public final AppCompatTextView tvDaysTop3;

  /**
   * recyclerView is declared as RecyclerView, so the view at this ID may be a RecyclerView or any
   * subclass of it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * mineLayout and the fields after it, all ending in Mine, use plain ImageView and TextView types
   * rather than the AppCompat types of the Top blocks, so any ImageView or TextView subclass in
   * the layout satisfies them.
   */
  @NonNull
  public final LinearLayout mineLayout;

  @NonNull
  public final TextView tvRankMine;

  @NonNull
  public final ImageView ivUserHeaderLeftMine;

  @NonNull
  public final ImageView ivUserHeaderRightMine;

  @NonNull
  public final TextView tvUserNameLeftMine;

  @NonNull
  public final TextView tvUserNameRightMine;

  @NonNull
  public final TextView tvScoreMine;

  @NonNull
  public final TextView tvDaysMine;

  /**
   * Many parameters share a type, such as the four AppCompatTextView per Top block. A swap in the
   * argument order at the call in bind would still compile but wire a field to the wrong view, so
   * the order here and there must match field for field.
   */
  private ActivityLoveRankBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivFerrisWheel, @NonNull AppCompatImageView ivUserHeaderLeftTop1,
      @NonNull AppCompatImageView ivUserHeaderRightTop1,
      @NonNull AppCompatTextView tvUserNameLeftTop1, @NonNull AppCompatTextView tvUserNameRightTop1,
      @NonNull AppCompatTextView tvLevelTop1, @NonNull AppCompatTextView tvDaysTop1,
      @NonNull AppCompatImageView ivUserHeaderLeftTop2,
      @NonNull AppCompatImageView ivUserHeaderRightTop2,
      @NonNull AppCompatTextView tvUserNameLeftTop2, @NonNull AppCompatTextView tvUserNameRightTop2,
      @NonNull AppCompatTextView tvLevelTop2, @NonNull AppCompatTextView tvDaysTop2,
      @NonNull AppCompatImageView ivUserHeaderLeftTop3,
      @NonNull AppCompatImageView ivUserHeaderRightTop3,
      @NonNull AppCompatTextView tvUserNameLeftTop3, @NonNull AppCompatTextView tvUserNameRightTop3,
      @NonNull AppCompatTextView tvLevelTop3, @NonNull AppCompatTextView tvDaysTop3,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout mineLayout,
      @NonNull TextView tvRankMine, @NonNull ImageView ivUserHeaderLeftMine,
      @NonNull ImageView ivUserHeaderRightMine, @NonNull TextView tvUserNameLeftMine,
      @NonNull TextView tvUserNameRightMine, @NonNull TextView tvScoreMine,
      @NonNull TextView tvDaysMine) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.ivBack = ivBack;
    this.ivFerrisWheel = ivFerrisWheel;
    this.ivUserHeaderLeftTop1 = ivUserHeaderLeftTop1;
    this.ivUserHeaderRightTop1 = ivUserHeaderRightTop1;
    this.tvUserNameLeftTop1 = tvUserNameLeftTop1;
    this.tvUserNameRightTop1 = tvUserNameRightTop1;
    this.tvLevelTop1 = tvLevelTop1;
    this.tvDaysTop1 = tvDaysTop1;
    this.ivUserHeaderLeftTop2 = ivUserHeaderLeftTop2;
    this.ivUserHeaderRightTop2 = ivUserHeaderRightTop2;
    this.tvUserNameLeftTop2 = tvUserNameLeftTop2;
    this.tvUserNameRightTop2 = tvUserNameRightTop2;
    this.tvLevelTop2 = tvLevelTop2;
    this.tvDaysTop2 = tvDaysTop2;
    this.ivUserHeaderLeftTop3 = ivUserHeaderLeftTop3;
    this.ivUserHeaderRightTop3 = ivUserHeaderRightTop3;
    this.tvUserNameLeftTop3 = tvUserNameLeftTop3;
    this.tvUserNameRightTop3 = tvUserNameRightTop3;
    this.tvLevelTop3 = tvLevelTop3;
    this.tvDaysTop3 = tvDaysTop3;
    this.recyclerView = recyclerView;
    this.mineLayout = mineLayout;
    this.tvRankMine = tvRankMine;
    this.ivUserHeaderLeftMine = ivUserHeaderLeftMine;
    this.ivUserHeaderRightMine = ivUserHeaderRightMine;
    this.tvUserNameLeftMine = tvUserNameLeftMine;
    this.tvUserNameRightMine = tvUserNameRightMine;
    this.tvScoreMine = tvScoreMine;
    this.tvDaysMine = tvDaysMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the layout_
    // attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater derive LayoutParams from the
    // parent without adding the view. Attaching, when asked, happens through the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_love_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is also open to callers who inflated the layout themselves, so both paths run the same
    // lookups and checks.
    return bind(root);
  }

  @NonNull
  public static ActivityLoveRankBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so its last value survives the break and reaches the
    // error path. The label missingId and the later String missingId are separate names in Java
    // and do not clash.
    int id;
    missingId: {
      id = R.id.titleLayout;
      // findChildViewById searches below rootView and returns null when nothing matches. Its
      // generic result is cast to the declared type at this assignment, so a view of the wrong
      // class raises ClassCastException instead of breaking out.
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFerrisWheel;
      ImageView ivFerrisWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivFerrisWheel == null) {
        break missingId;
      }

      // The Top1 block is checked in field order: left head, right head, left name, right name,
      // level, days. Top2 and Top3 below repeat the same order.
      id = R.id.ivUserHeaderLeftTop1;
      AppCompatImageView ivUserHeaderLeftTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeaderLeftTop1 == null) {
        break missingId;
      }

      id = R.id.ivUserHeaderRightTop1;
      AppCompatImageView ivUserHeaderRightTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeaderRightTop1 == null) {
        break missingId;
      }

      id = R.id.tvUserNameLeftTop1;
      AppCompatTextView tvUserNameLeftTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameLeftTop1 == null) {
        break missingId;
      }

      id = R.id.tvUserNameRightTop1;
      AppCompatTextView tvUserNameRightTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameRightTop1 == null) {
        break missingId;
      }

      id = R.id.tvLevelTop1;
      AppCompatTextView tvLevelTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTop1 == null) {
        break missingId;
      }

      id = R.id.tvDaysTop1;
      AppCompatTextView tvDaysTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysTop1 == null) {
        break missingId;
      }

      id = R.id.ivUserHeaderLeftTop2;
      AppCompatImageView ivUserHeaderLeftTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeaderLeftTop2 == null) {
        break missingId;
      }

      id = R.id.ivUserHeaderRightTop2;
      AppCompatImageView ivUserHeaderRightTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeaderRightTop2 == null) {
        break missingId;
      }

      id = R.id.tvUserNameLeftTop2;
      AppCompatTextView tvUserNameLeftTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameLeftTop2 == null) {
        break missingId;
      }

      id = R.id.tvUserNameRightTop2;
      AppCompatTextView tvUserNameRightTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameRightTop2 == null) {
        break missingId;
      }

      id = R.id.tvLevelTop2;
      AppCompatTextView tvLevelTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTop2 == null) {
        break missingId;
      }

      id = R.id.tvDaysTop2;
      AppCompatTextView tvDaysTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysTop2 == null) {
        break missingId;
      }

      id = R.id.ivUserHeaderLeftTop3;
      AppCompatImageView ivUserHeaderLeftTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeaderLeftTop3 == null) {
        break missingId;
      }

      id = R.id.ivUserHeaderRightTop3;
      AppCompatImageView ivUserHeaderRightTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeaderRightTop3 == null) {
        break missingId;
      }

      id = R.id.tvUserNameLeftTop3;
      AppCompatTextView tvUserNameLeftTop3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameLeftTop3 == null) {
        break missingId;
      }

      id = R.id.tvUserNameRightTop3;
      AppCompatTextView tvUserNameRightTop3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameRightTop3 == null) {
        break missingId;
      }

      id = R.id.tvLevelTop3;
      AppCompatTextView tvLevelTop3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTop3 == null) {
        break missingId;
      }

      id = R.id.tvDaysTop3;
      AppCompatTextView tvDaysTop3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysTop3 == null) {
        break missingId;
      }

      // Each lookup, this one included, first overwrites id; without that assignment a missing
      // view here would be reported under the previous ID.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mineLayout;
      LinearLayout mineLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineLayout == null) {
        break missingId;
      }

      id = R.id.tvRankMine;
      TextView tvRankMine = ViewBindings.findChildViewById(rootView, id);
      if (tvRankMine == null) {
        break missingId;
      }

      id = R.id.ivUserHeaderLeftMine;
      ImageView ivUserHeaderLeftMine = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeaderLeftMine == null) {
        break missingId;
      }

      id = R.id.ivUserHeaderRightMine;
      ImageView ivUserHeaderRightMine = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeaderRightMine == null) {
        break missingId;
      }

      id = R.id.tvUserNameLeftMine;
      TextView tvUserNameLeftMine = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameLeftMine == null) {
        break missingId;
      }

      id = R.id.tvUserNameRightMine;
      TextView tvUserNameRightMine = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameRightMine == null) {
        break missingId;
      }

      id = R.id.tvScoreMine;
      TextView tvScoreMine = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreMine == null) {
        break missingId;
      }

      // tvDaysMine is the last lookup, and only after it succeeds does control reach the
      // constructor call, so no partly filled binding escapes.
      id = R.id.tvDaysMine;
      TextView tvDaysMine = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysMine == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, matching the rootView
      // field and the return type of getRoot; any other root class throws ClassCastException here.
      return new ActivityLoveRankBinding((LinearLayout) rootView, titleLayout, ivBack,
          ivFerrisWheel, ivUserHeaderLeftTop1, ivUserHeaderRightTop1, tvUserNameLeftTop1,
          tvUserNameRightTop1, tvLevelTop1, tvDaysTop1, ivUserHeaderLeftTop2, ivUserHeaderRightTop2,
          tvUserNameLeftTop2, tvUserNameRightTop2, tvLevelTop2, tvDaysTop2, ivUserHeaderLeftTop3,
          ivUserHeaderRightTop3, tvUserNameLeftTop3, tvUserNameRightTop3, tvLevelTop3, tvDaysTop3,
          recyclerView, mineLayout, tvRankMine, ivUserHeaderLeftMine, ivUserHeaderRightMine,
          tvUserNameLeftMine, tvUserNameRightMine, tvScoreMine, tvDaysMine);
    }
    // This line is reached only through a break. Example: if every view before tvLevelTop2 is
    // present but tvLevelTop2 is absent, id still holds R.id.tvLevelTop2 and later views are never
    // checked. getResourceName then yields a name of the form package:id/tvLevelTop2, which ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers are not forced to handle it,
    // and a layout mismatch stops the caller at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
