/*
 * Binds a ConstraintLayout-rooted item view to typed references for its twelve required children,
 * each looked up by ID. The static bind method searches the given root once per ID in a fixed
 * order. It stops and throws at the first ID it cannot find, and only when every child is present
 * does it build an instance through the private constructor. The resulting object just holds those
 * references, and getRoot returns the view that bind was given.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;

public final class ItemDetailBinding implements ViewBinding {

  /**
   * Root of the bound hierarchy; kept private and exposed only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  private final ConstraintLayout root;
  public final View contentView;
  public final AppCompatImageView iconFirst;
  public final AppCompatImageView iconSecond;
  public final AppCompatImageView iconThird;
  public final AppCompatImageView iconFourth;
  public final LinearLayout leftPanel;
  public final LinearLayout rightPanel;
  public final ShapeTextView primaryButton;
  /**
   * Filled from the tv_ui ID in bind, while primaryButton comes from tv_btn_main.
   */
  public final ShapeTextView secondaryButton;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  /**
   * Filled from the tv_name ID in bind.
   */
  public final AppCompatTextView footerText;

  /**
   * Several parameters share a type, so the argument order in bind must match this parameter order
   * exactly; a swap still compiles but wires the wrong view to a field.
   */
  private ItemDetailBinding(ConstraintLayout root, View contentView,
      AppCompatImageView iconFirst, AppCompatImageView iconSecond,
      AppCompatImageView iconThird, AppCompatImageView iconFourth, LinearLayout leftPanel,
      LinearLayout rightPanel, ShapeTextView primaryButton, ShapeTextView secondaryButton,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView footerText) {
    this.root = root;
    this.contentView = contentView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ItemDetailBinding bind(View rootView) {
    // Holds the ID of the view being looked up, so after a break it still names the child that was
    // missing.
    int id;
    // Any break out of this labeled block skips the return and lands on the exception below;
    // control cannot fall off the end because the block ends in a return.
    missingId: {
      id = R.id.content_view;
      // findChildViewById searches the children of rootView and their descendants and yields null
      // when no view has this ID, which is the case the check below handles.
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_icon_first;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.iv_icon_second;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.iv_icon_third;
      AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.iv_icon_fourth;
      AppCompatImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.ll_left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.ll_right_panel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.tv_btn_main;
      ShapeTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.tv_ui;
      ShapeTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException, but only after every child lookup has succeeded.
      return new ItemDetailBinding((ConstraintLayout) rootView, contentView, iconFirst, iconSecond,
          iconThird, iconFourth, leftPanel, rightPanel, primaryButton, secondaryButton, titleText,
          subtitleText, footerText);
    }
    // Example: if iv_icon_third is absent, id still holds R.id.iv_icon_third here, so the message
    // ends with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
