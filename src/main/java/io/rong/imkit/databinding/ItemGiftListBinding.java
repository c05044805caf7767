/*
 * Binds the item_gift_list layout: a ConstraintLayout root with two AppCompat image views and four
 * AppCompat text views. inflate builds the tree without attaching it, optionally adds it to a
 * parent, and delegates to bind. bind finds the six children in a fixed order and builds the
 * binding only once all are present.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGiftListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the six public fields are all descendants of this view, never the root
   * itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGiftIcon;

  @NonNull
  public final AppCompatImageView ivGiftTitleBg;

  @NonNull
  public final AppCompatTextView tvGiftName;

  @NonNull
  public final AppCompatTextView tvGiftNum;

  @NonNull
  public final AppCompatTextView tvGiftPrice;

  @NonNull
  public final AppCompatTextView tvGiftTitle;

  private ItemGiftListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGiftIcon, @NonNull AppCompatImageView ivGiftTitleBg,
      @NonNull AppCompatTextView tvGiftName, @NonNull AppCompatTextView tvGiftNum,
      @NonNull AppCompatTextView tvGiftPrice, @NonNull AppCompatTextView tvGiftTitle) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.ivGiftTitleBg = ivGiftTitleBg;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
    this.tvGiftPrice = tvGiftPrice;
    this.tvGiftTitle = tvGiftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the choice rests only with attachToParent. When that
    // flag is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The order is ivGiftIcon, ivGiftTitleBg, tvGiftName, tvGiftNum, tvGiftPrice, tvGiftTitle.
    // Because id is overwritten just before each search, the value left in id when the block is
    // broken is exactly the one that failed.
    missingId: {
      id = R.id.ivGiftIcon;
      // findChildViewById returns null when rootView has no child or descendant with this id, or
      // when rootView is not a ViewGroup.
      AppCompatImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.ivGiftTitleBg;
      AppCompatImageView ivGiftTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftTitleBg == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      AppCompatTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftNum;
      AppCompatTextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tvGiftPrice;
      AppCompatTextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tvGiftTitle;
      AppCompatTextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      return new ItemGiftListBinding((ConstraintLayout) rootView, ivGiftIcon, ivGiftTitleBg,
          tvGiftName, tvGiftNum, tvGiftPrice, tvGiftTitle);
    }
    // For instance, if only tvGiftPrice is missing, the first four lookups succeed, id holds
    // R.id.tvGiftPrice, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
