/*
 * Binds the message_red_packet layout, a ConstraintLayout root with a ShapeTextView title and a
 * TextView for info text. inflate builds the tree and passes it to bind, which resolves both
 * children by id or throws naming the first one missing.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView stvTitle;

  @NonNull
  public final TextView tvRedPacketInfo;

  private MessageRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView stvTitle, @NonNull TextView tvRedPacketInfo) {
    this.rootView = rootView;
    this.stvTitle = stvTitle;
    this.tvRedPacketInfo = tvRedPacketInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached inflate with no parent, which leaves the root without LayoutParams
    // taken from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageRedPacketBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // stv_title is checked before tv_red_packet_info, so when both are missing the message names
    // stv_title.
    missingId: {
      id = R.id.stv_title;
      ShapeTextView stvTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_info;
      TextView tvRedPacketInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketInfo == null) {
        break missingId;
      }

      // Both children are non-null at this point, matching the @NonNull fields.
      return new MessageRedPacketBinding((ConstraintLayout) rootView, stvTitle, tvRedPacketInfo);
    }
    // getResources is read from the root view, so the name is resolved with that view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
