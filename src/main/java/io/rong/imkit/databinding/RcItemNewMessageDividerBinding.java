/*
 * Binds the new-message divider layout, whose LinearLayout root holds one text view. The root is
 * exposed both through getRoot and as rcMsg. bind therefore has to find only tv_divider_message,
 * and if that child is absent it throws a NullPointerException carrying its name.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

public final class RcItemNewMessageDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rcMsg;

  @NonNull
  public final TextView tvDividerMessage;

  private RcItemNewMessageDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rcMsg, @NonNull TextView tvDividerMessage) {
    this.rootView = rootView;
    this.rcMsg = rcMsg;
    this.tvDividerMessage = tvDividerMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemNewMessageDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemNewMessageDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching follows explicitly, so bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.rc_item_new_message_divider, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemNewMessageDividerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is not yet set at this point, and that is fine: the cast cannot break out of the block,
      // so only the tv_divider_message lookup can reach the throw. A root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout rcMsg = (LinearLayout) rootView;

      id = R.id.tv_divider_message;
      TextView tvDividerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDividerMessage == null) {
        break missingId;
      }

      return new RcItemNewMessageDividerBinding((LinearLayout) rootView, rcMsg, tvDividerMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
