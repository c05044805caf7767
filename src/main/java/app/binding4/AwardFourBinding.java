/*
 * Gives typed access to four reward slots, each a LinearLayout with an image, a name text and a
 * number text. inflate builds the view tree from R.layout.award_items_four and hands its root to
 * bind; bind can also be called directly on a root inflated elsewhere. bind checks the sixteen
 * children slot by slot and throws NullPointerException for the first one missing. When all are
 * present, it passes them to the private constructor in the same slot order.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/** The four-reward box of the award dialog ({@code award_items_four}, included in {@code award_dialog}). */
public final class AwardFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout1;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView num1;

  @NonNull
  public final LinearLayout itemLayout2;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView num2;

  @NonNull
  public final LinearLayout itemLayout3;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView num3;

  @NonNull
  public final LinearLayout itemLayout4;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final TextView name4;

  @NonNull
  public final TextView num4;

  /**
   * Arguments run from slot 1 to slot 4, each given as layout, image, name and number; reordering
   * them here needs the same change in bind's constructor call.
   */
  private AwardFourBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout1, @NonNull ImageView img1, @NonNull TextView name1, @NonNull TextView num1, @NonNull LinearLayout itemLayout2, @NonNull ImageView img2, @NonNull TextView name2, @NonNull TextView num2, @NonNull LinearLayout itemLayout3, @NonNull ImageView img3, @NonNull TextView name3, @NonNull TextView num3, @NonNull LinearLayout itemLayout4, @NonNull ImageView img4, @NonNull TextView name4, @NonNull TextView num4) {
    this.rootView = rootView;
    this.itemLayout1 = itemLayout1;
    this.img1 = img1;
    this.name1 = name1;
    this.num1 = num1;
    this.itemLayout2 = itemLayout2;
    this.img2 = img2;
    this.name2 = name2;
    this.num2 = num2;
    this.itemLayout3 = itemLayout3;
    this.img3 = img3;
    this.name3 = name3;
    this.num3 = num3;
    this.itemLayout4 = itemLayout4;
    this.img4 = img4;
    this.name4 = name4;
    this.num4 = num4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself rather than the parent,
    // which is what bind needs. A given parent still supplies the layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.award_items_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardFourBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go slot by slot, so if both the slot 1 name and the slot 3 image are absent, only
    // the slot 1 name is reported.
    missingId: {
      id = R.id.award_four_item_layout1;
      LinearLayout itemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = R.id.award_four_img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.award_four_name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.award_four_num1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.award_four_item_layout2;
      LinearLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.award_four_img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.award_four_name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.award_four_num2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.award_four_item_layout3;
      LinearLayout itemLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout3 == null) {
        break missingId;
      }

      id = R.id.award_four_img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.award_four_name3;
      TextView name3 = ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.award_four_num3;
      TextView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.award_four_item_layout4;
      LinearLayout itemLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout4 == null) {
        break missingId;
      }

      id = R.id.award_four_img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.award_four_name4;
      TextView name4 = ViewBindings.findChildViewById(rootView, id);
      if (name4 == null) {
        break missingId;
      }

      id = R.id.award_four_num4;
      TextView num4 = ViewBindings.findChildViewById(rootView, id);
      if (num4 == null) {
        break missingId;
      }

      return new AwardFourBinding((LinearLayout) rootView, itemLayout1, img1, name1, num1, itemLayout2, img2, name2, num2, itemLayout3, img3, name3, num3, itemLayout4, img4, name4, num4);
    }
    // id holds the id that failed; for example, the message ends in :id/award_four_num2 when the
    // second number text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
