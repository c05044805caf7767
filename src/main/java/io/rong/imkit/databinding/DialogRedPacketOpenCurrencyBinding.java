/*
 * Binds the views of the dialog_red_packet_open_currency layout: a close button, a background, a
 * title and three text views, under a FrameLayout root. inflate builds the tree without attaching
 * it, optionally adds it to a parent, then hands it to bind. bind resolves each child in field
 * order and either returns a fully populated binding or throws, so no field is ever left null.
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

public final class DialogRedPacketOpenCurrencyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ShapeTextView stvTitle;

  @NonNull
  public final TextView tvCurrencyCount;

  @NonNull
  public final TextView tvCurrencyRemainingQuantity;

  @NonNull
  public final TextView typeNameTv;

  private DialogRedPacketOpenCurrencyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ImageView ivBg, @NonNull ShapeTextView stvTitle,
      @NonNull TextView tvCurrencyCount, @NonNull TextView tvCurrencyRemainingQuantity,
      @NonNull TextView typeNameTv) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivBg = ivBg;
    this.stvTitle = stvTitle;
    this.tvCurrencyCount = tvCurrencyCount;
    this.tvCurrencyRemainingQuantity = tvCurrencyRemainingQuantity;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPacketOpenCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes in the XML are not turned into
    // LayoutParams, so the view gets default LayoutParams if it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPacketOpenCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attachment to the addView call below; a true attachToParent with a
    // null parent would throw there.
    View root = inflater.inflate(R.layout.dialog_red_packet_open_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketOpenCurrencyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order btn_close, iv_bg, stv_title, tv_currency_count,
    // tv_currency_remaining_quantity, typeNameTv. id is assigned before each search, so if several
    // are absent only the first is named in the exception.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.stv_title;
      ShapeTextView stvTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tv_currency_count;
      TextView tvCurrencyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyCount == null) {
        break missingId;
      }

      id = R.id.tv_currency_remaining_quantity;
      TextView tvCurrencyRemainingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyRemainingQuantity == null) {
        break missingId;
      }

      id = R.id.typeNameTv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      return new DialogRedPacketOpenCurrencyBinding((FrameLayout) rootView, btnClose, ivBg,
          stvTitle, tvCurrencyCount, tvCurrencyRemainingQuantity, typeNameTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, a
    // missing title gives a message ending in id/stv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
