/*
 * Binds the eight required child views of a dialog layout rooted in a ConstraintLayout, either
 * from an existing view through bind or by inflating R.layout.editDialog first. Both inflate
 * methods end in bind, so a binding exists only when every looked-up view is present; otherwise a
 * NullPointerException names the first missing id. The views are exposed as public final fields,
 * and the root is exposed through getRoot.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class EditDialogBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    /**
     * Checks run from closeIcon to footerIcon. A layout lacking both confirmButton and inputField
     * reports R.id.confirmButton, because the loop stops at the first null. A view found under an
     * id but of another class fails its cast with a ClassCastException, not the
     * NullPointerException below.
     */
    public static EditDialogBinding bind(@NonNull View rootView) {
        int viewId;

      // Each break leaves viewId at the first missing view.
      do {
        viewId = R.id.closeIcon;
        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (closeIcon == null) break;

        viewId = R.id.confirmButton;
        ShapeTextView confirmButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (confirmButton == null) break;

        viewId = R.id.cancelButton;
        ShapeTextView cancelButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (cancelButton == null) break;

        viewId = R.id.dialogTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleText == null) break;

        viewId = R.id.inputLayout;
        ShapeLinearLayout inputLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (inputLayout == null) break;

        viewId = R.id.inputField;
        ShapeEditText inputField = (ShapeEditText) ViewBindings.findChildViewById(rootView, viewId);
        if (inputField == null) break;

        viewId = R.id.inputHintText;
        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (hintText == null) break;

        // Same R.id.bottomView that other bindings cast to TextView; in this layout it must be
        // an ImageView.
        viewId = R.id.bottomView;
        ImageView footerIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (footerIcon == null) break;

        return new EditDialogBinding((ConstraintLayout) rootView, closeIcon, confirmButton, cancelButton, titleText, inputLayout, inputField, hintText, footerIcon);
      } while (false);
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
  
  
  /**
   * Passes no parent, so the inflated root gets no LayoutParams from a container and is not
   * attached. The caller adds getRoot() to a view tree itself when it needs to.
   */
  public static EditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, even when attachToParent is true. That
   * way inflate returns the layout's own root, which bind casts to ConstraintLayout, rather than
   * parent. In that call parent only supplies LayoutParams for the root, and addView attaches the
   * root afterwards. attachToParent true needs a non-null parent.
   */
  public static EditDialogBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.editDialog, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

    /**
     * Reached only from bind, after each argument has been checked for null, so none of the stored
     * fields is null.
     */
    private EditDialogBinding(@NonNull ConstraintLayout rootView, ImageView closeIcon, ShapeTextView confirmButton, ShapeTextView cancelButton, TextView titleText, ShapeLinearLayout inputLayout, ShapeEditText inputField, TextView hintText, ImageView footerIcon) {
      this.rootLayout = rootView;
      this.closeIcon = closeIcon;
      this.confirmButton = confirmButton;
      this.cancelButton = cancelButton;
      this.titleText = titleText;
      this.inputLayout = inputLayout;
      this.inputField = inputField;
      this.hintText = hintText;
      this.footerIcon = footerIcon;
    }

    public final ImageView closeIcon;

    public final ShapeTextView confirmButton;

    public final ShapeTextView cancelButton;

    public final TextView titleText;

    public final ShapeLinearLayout inputLayout;

    public final ShapeEditText inputField;

    public final TextView hintText;

    /**
     * footerIcon is the ImageView found under R.id.bottomView.
     */
    public final ImageView footerIcon;

    @Override
    public ConstraintLayout getRoot() {
      return rootLayout;
    }

}
