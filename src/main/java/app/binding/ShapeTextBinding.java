/*
 * Binds nine child views of a layout whose root is a RelativeLayout: a ShapeTextView action
 * button, ImageViews, TextViews and a ConstraintLayout content area. bind looks up each ID under
 * the root in turn. It stops at the first one not found and throws a NullPointerException naming
 * it. When all are present, it passes them to the private constructor, which stores them in final
 * fields. The caller inflates the layout itself and reaches the views through this binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;

public final class ShapeTextBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout without a check, so a root of
   * another class fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitleOne;

  @NonNull
  public final TextView subtitleTwo;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The parameters follow a different order from the field declarations, and bind's call matches
   * this parameter order. Several parameters share the ImageView or TextView type, so a positional
   * slip would still compile.
   */
  private ShapeTextBinding(@NonNull RelativeLayout root, @NonNull ShapeTextView actionButton,
      @NonNull ImageView centerIcon, @NonNull AppCompatImageView badgeImage,
      @NonNull ConstraintLayout content, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull TextView subtitleOne, @NonNull TextView subtitleTwo,
      @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.actionButton = actionButton;
    this.centerIcon = centerIcon;
    this.badgeImage = badgeImage;
    this.content = content;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleOne = subtitleOne;
    this.subtitleTwo = subtitleTwo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShapeTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.centerIcon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The view with R.id.badgeImage is held in a local named titleImage. It reaches the
      // badgeImage field because it is passed fourth, in the position of the constructor's
      // badgeImage parameter.
      id = R.id.badgeImage;
      AppCompatImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.subtitleOne;
      TextView subtitleOne = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOne == null) {
        break missingId;
      }

      id = R.id.subtitleTwo;
      TextView subtitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTwo == null) {
        break missingId;
      }

      id = R.id.actionButton;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new ShapeTextBinding((RelativeLayout) rootView, actionButton, centerIcon, titleImage,
          content, leftIcon, rightIcon, subtitleOne, subtitleTwo, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
