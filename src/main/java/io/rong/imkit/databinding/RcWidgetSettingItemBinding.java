/*
 * Binds the rc_widget_setting_item layout, a RelativeLayout root with four images, a SwitchButton,
 * content and value texts and a divider. inflate builds the tree and passes the root to bind. bind
 * resolves eight children by id in order and returns a binding only when every one is present;
 * otherwise it throws naming the first missing id. References are final and set once in the
 * private constructor.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.widget.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding with direct references to all views in its root layout with IDs.
 */
public final class RcWidgetSettingItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivImage;

  public final ImageView ivRightImage;

  public final ImageView ivSelectImage;

  public final ImageView ivTagImage;

  public final SwitchButton sbSwitch;

  public final TextView tvContent;

  public final TextView tvValue;

  public final View vDivider;

  private RcWidgetSettingItemBinding(RelativeLayout rootView, ImageView ivImage,
      ImageView ivRightImage, ImageView ivSelectImage,
      ImageView ivTagImage, SwitchButton sbSwitch, TextView tvContent,
      TextView tvValue, View vDivider) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivRightImage = ivRightImage;
    this.ivSelectImage = ivSelectImage;
    this.ivTagImage = ivTagImage;
    this.sbSwitch = sbSwitch;
    this.tvContent = tvContent;
    this.tvValue = tvValue;
    this.vDivider = vDivider;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RcWidgetSettingItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RcWidgetSettingItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attaching happens below only on request, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.rc_widget_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RcWidgetSettingItemBinding bind(View rootView) {
    int id;
    // Each id is assigned before its lookup, so a null result breaks out with id pointing at that
    // view. For example, if sb_switch is missing, the four image lookups succeed, the error names
    // sb_switch, and tv_content, tv_value and v_divider are not checked.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_right_image;
      ImageView ivRightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.iv_select_image;
      ImageView ivSelectImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImage == null) {
        break missingId;
      }

      id = R.id.iv_tag_image;
      ImageView ivTagImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTagImage == null) {
        break missingId;
      }

      id = R.id.sb_switch;
      // A view with this id that is not a SwitchButton fails the cast with ClassCastException
      // rather than the missing-id error.
      SwitchButton sbSwitch = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbSwitch == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // This lookup has no cast, so a view of any type under v_divider satisfies it.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new RcWidgetSettingItemBinding((RelativeLayout) rootView, ivImage, ivRightImage,
          ivSelectImage, ivTagImage, sbSwitch, tvContent, tvValue, vDivider);
    }
    // This line is reached only via break; the numeric id becomes its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
