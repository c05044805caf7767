/*
 * Binds a RelativeLayout-rooted layout holding two RecyclerViews and several text views, two of
 * which are the app's NumberTextView. bind resolves eleven required children by id in a fixed
 * order and throws with the resource name of the first one not found. Otherwise it returns an
 * instance that keeps those references in final fields, for getRoot and direct field access.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.common.view.NumberTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class RecordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listPrimary;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView listSecondary;

  /**
   * amountText and totalText are declared as NumberTextView, so bind's casts throw
   * ClassCastException if the layout has a plain TextView at those ids.
   */
  @NonNull
  public final NumberTextView amountText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final NumberTextView totalText;

  /**
   * Private, so instances come from bind, which passes rootView cast to RelativeLayout together
   * with the eleven children it found.
   */
  private RecordListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView listPrimary,
      @NonNull TextView titleText, @NonNull ImageView iconView,
      @NonNull LinearLayout bottomLayout, @NonNull RecyclerView listSecondary,
      @NonNull NumberTextView amountText, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull NumberTextView totalText) {
    this.rootView = rootView;
    this.listPrimary = listPrimary;
    this.titleText = titleText;
    this.iconView = iconView;
    this.bottomLayout = bottomLayout;
    this.listSecondary = listSecondary;
    this.amountText = amountText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Accepts any View, but ViewBindings.findChildViewById returns null when rootView is not a
   * ViewGroup, so such a view fails on the first lookup and the message names recordListPrimary.
   */
  @NonNull
  public static RecordListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recordListPrimary;
      RecyclerView listPrimary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listPrimary == null) {
        break missingId;
      }

      id = R.id.recordTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recordIconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.recordBottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // bottomLayout is checked before listSecondary, so if both are missing the message names
      // recordBottomLayout.
      id = R.id.recordListSecondary;
      RecyclerView listSecondary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listSecondary == null) {
        break missingId;
      }

      id = R.id.recordAmountText;
      NumberTextView amountText = (NumberTextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.recordLabelOne;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.recordLabelTwo;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.recordLabelThree;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.recordLabelFour;
      TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.recordTotalText;
      NumberTextView totalText = (NumberTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Every local passed here is non-null, because each lookup above either succeeded or broke
      // out of the block.
      return new RecordListBinding((RelativeLayout) rootView, listPrimary, titleText, iconView,
          bottomLayout, listSecondary, amountText, labelOne, labelTwo, labelThree, labelFour,
          totalText);
    }
    // Reached only through a break, so id names the one lookup that failed, and every earlier id
    // matched.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: with recordLabelThree absent, the text is the prefix followed by the full
    // resource name ending in id/recordLabelThree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
