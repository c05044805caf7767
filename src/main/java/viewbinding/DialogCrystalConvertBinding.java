/*
 * Holds typed references to the thirteen child views of a crystal-convert dialog layout whose root
 * is a LinearLayout. These are a close button, the crystal image and label, its name and unit
 * price, a minus / number field / plus stepper, a total price, a no-tips row with its icon, and a
 * convert row with its text. bind is the only factory, so callers inflate the layout themselves
 * and pass its root. bind looks each view up by resource ID in field order and throws
 * NullPointerException naming the first ID it cannot find.
 */
package viewbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class DialogCrystalConvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCrystal;

  @NonNull
  public final ImageView ivCrystalLabel;

  @NonNull
  public final TextView tvCrystalName;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final ImageView ivMinus;

  /**
   * etNum is bound as an EditText, so callers get editable text for the number; the binding
   * neither reads nor filters it.
   */
  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final LinearLayout llNoTips;

  @NonNull
  public final ImageView ivNoTips;

  @NonNull
  public final LinearLayout llConvert;

  @NonNull
  public final TextView tvConvert;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private DialogCrystalConvertBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivCrystal, @NonNull ImageView ivCrystalLabel,
      @NonNull TextView tvCrystalName, @NonNull TextView tvUnitPrice, @NonNull ImageView ivMinus,
      @NonNull EditText etNum, @NonNull ImageView ivPlus, @NonNull TextView tvTotalPrice,
      @NonNull LinearLayout llNoTips, @NonNull ImageView ivNoTips, @NonNull LinearLayout llConvert,
      @NonNull TextView tvConvert) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCrystal = ivCrystal;
    this.ivCrystalLabel = ivCrystalLabel;
    this.tvCrystalName = tvCrystalName;
    this.tvUnitPrice = tvUnitPrice;
    this.ivMinus = ivMinus;
    this.etNum = etNum;
    this.ivPlus = ivPlus;
    this.tvTotalPrice = tvTotalPrice;
    this.llNoTips = llNoTips;
    this.ivNoTips = ivNoTips;
    this.llConvert = llConvert;
    this.tvConvert = tvConvert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrystalConvertBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the code after the labelled block can name the view
    // that was not found. For example, if etNum is missing, the six views before it were found and
    // the six after it are never looked up.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCrystal;
      ImageView ivCrystal = ViewBindings.findChildViewById(rootView, id);
      if (ivCrystal == null) {
        break missingId;
      }

      id = R.id.ivCrystalLabel;
      ImageView ivCrystalLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivCrystalLabel == null) {
        break missingId;
      }

      id = R.id.tvCrystalName;
      TextView tvCrystalName = ViewBindings.findChildViewById(rootView, id);
      if (tvCrystalName == null) {
        break missingId;
      }

      id = R.id.tvUnitPrice;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.etNum;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.llNoTips;
      LinearLayout llNoTips = ViewBindings.findChildViewById(rootView, id);
      if (llNoTips == null) {
        break missingId;
      }

      id = R.id.ivNoTips;
      ImageView ivNoTips = ViewBindings.findChildViewById(rootView, id);
      if (ivNoTips == null) {
        break missingId;
      }

      id = R.id.llConvert;
      LinearLayout llConvert = ViewBindings.findChildViewById(rootView, id);
      if (llConvert == null) {
        break missingId;
      }

      id = R.id.tvConvert;
      TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails with ClassCastException
      // even when all thirteen children exist.
      return new DialogCrystalConvertBinding((LinearLayout) rootView, ivClose, ivCrystal,
          ivCrystalLabel, tvCrystalName, tvUnitPrice, ivMinus, etNum, ivPlus, tvTotalPrice,
          llNoTips, ivNoTips, llConvert, tvConvert);
    }
    // This line is reached only through a break. getResourceName turns the int ID into its
    // package:type/entry name for the message, and throws Resources.NotFoundException for an ID
    // that has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
