/*
 * Binds the emoji item layout, a FrameLayout root containing one ImageView, to a typed field.
 * inflate leads into bind. bind finds the image by ID beneath the root and either returns a
 * binding with a non-null image view or throws NullPointerException naming the missing ID.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

public final class RcExtEmojiItemBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so another root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rcExtEmojiItem;

  private RcExtEmojiItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView rcExtEmojiItem) {
    this.rootView = rootView;
    this.rcExtEmojiItem = rcExtEmojiItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the root get layout params without being added. The manual add below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rc_ext_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmojiItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required child view if it is missing.
    int id;
    // The image must be a descendant of the FrameLayout, because findChildViewById does not match
    // the root itself. With one lookup, a failure always names rc_ext_emoji_item.
    missingId: {
      id = R.id.rc_ext_emoji_item;
      ImageView rcExtEmojiItem = ViewBindings.findChildViewById(rootView, id);
      if (rcExtEmojiItem == null) {
        break missingId;
      }

      // Reached only when the image view was found, so rcExtEmojiItem is never null.
      return new RcExtEmojiItemBinding((FrameLayout) rootView, rcExtEmojiItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
