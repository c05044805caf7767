/*
 * Binds the custom_user_cp_match layout: a ConstraintLayout root holding an iv_heart image and a
 * tv_content text view. inflate creates the tree and hands it to bind. bind finds the image first
 * and then the text, and returns a holder with both references. If either is absent, it throws,
 * naming the first one not found.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomUserCpMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final TextView tvContent;

  private CustomUserCpMatchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeart,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivHeart = ivHeart;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so nothing is attached and no container shapes
   * the layout parameters.
   */
  @NonNull
  public static CustomUserCpMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Only the later addView attaches the root, and only when attachToParent is true, so parent must
   * be non-null in that case.
   */
  @NonNull
  public static CustomUserCpMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_user_cp_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUserCpMatchBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can name the missing one.
    int id;
    // The image is looked up before the text. A missing iv_heart stops the block, so tv_content is
    // not even searched for.
    missingId: {
      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other class makes this cast throw
      // ClassCastException.
      return new CustomUserCpMatchBinding((ConstraintLayout) rootView, ivHeart, tvContent);
    }
    // The exception names the first missing view by the full resource name of the id left by the
    // lookup block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
