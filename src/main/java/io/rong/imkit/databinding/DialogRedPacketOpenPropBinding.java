/*
 * Binds the dialog_red_packet_open_prop layout: a close button, an inner FrameLayout, three
 * images, a title and three text views, all under a FrameLayout root. inflate creates the tree and
 * delegates to bind, which walks nine ids in a fixed order and constructs the binding only after
 * every one is found. The fields are final and set once in the private constructor, so a binding
 * never changes which views it points to.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.shape.view.ShapeTextView;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRedPacketOpenPropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Found by id under the root, so this is a different container from rootView even though both
   * are FrameLayouts.
   */
  @NonNull
  public final FrameLayout flProp;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPropDecoration;

  @NonNull
  public final ShapeTextView stvTitle;

  @NonNull
  public final TextView tvGainInfo;

  @NonNull
  public final TextView tvPropRemainingQuantity;

  @NonNull
  public final TextView tvRedPacketOverdue;

  private DialogRedPacketOpenPropBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnClose, @NonNull FrameLayout flProp, @NonNull ImageView giftImg,
      @NonNull ImageView ivBg, @NonNull ImageView ivPropDecoration,
      @NonNull ShapeTextView stvTitle, @NonNull TextView tvGainInfo,
      @NonNull TextView tvPropRemainingQuantity, @NonNull TextView tvRedPacketOverdue) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.flProp = flProp;
    this.giftImg = giftImg;
    this.ivBg = ivBg;
    this.ivPropDecoration = ivPropDecoration;
    this.stvTitle = stvTitle;
    this.tvGainInfo = tvGainInfo;
    this.tvPropRemainingQuantity = tvPropRemainingQuantity;
    this.tvRedPacketOverdue = tvRedPacketOverdue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPacketOpenPropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPacketOpenPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root LayoutParams that match the
    // parent's type without adding it yet.
    View root = inflater.inflate(R.layout.dialog_red_packet_open_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketOpenPropBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path; reaching the
    // return means all nine views exist.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.fl_prop;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so fl_prop must name a nested FrameLayout rather than the root.
      FrameLayout flProp = ViewBindings.findChildViewById(rootView, id);
      if (flProp == null) {
        break missingId;
      }

      id = R.id.giftImg;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_prop_decoration;
      ImageView ivPropDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivPropDecoration == null) {
        break missingId;
      }

      id = R.id.stv_title;
      ShapeTextView stvTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tv_gain_info;
      TextView tvGainInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGainInfo == null) {
        break missingId;
      }

      id = R.id.tv_prop_remaining_quantity;
      TextView tvPropRemainingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvPropRemainingQuantity == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_overdue;
      TextView tvRedPacketOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketOverdue == null) {
        break missingId;
      }

      // The root is cast rather than searched; a layout whose top-level view is not a FrameLayout
      // fails here with ClassCastException, after all lookups have succeeded.
      return new DialogRedPacketOpenPropBinding((FrameLayout) rootView, btnClose, flProp, giftImg,
          ivBg, ivPropDecoration, stvTitle, tvGainInfo, tvPropRemainingQuantity,
          tvRedPacketOverdue);
    }
    // Only the first missing id is reported. If, say, giftImg and tv_gain_info were both absent,
    // the message names giftImg, because it is checked third and the block is left at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
