/*
 * Binds a header item rooted in a ConstraintLayout, giving typed fields for its title, icon,
 * avatar, name, time, level, count and ShapeTextView action button. bind finds the title first,
 * then casts the root into container, then finds the remaining children. It throws with the
 * resource name of the first child missing. The root ends up held twice, privately for getRoot and
 * publicly as container.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovel.common.view.TypefaceTextView;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind fills this from the root view itself, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView levelText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final TypefaceTextView titleView;

  /**
   * Private and fed only by bind. bind casts the root once for container and again for rootView,
   * and both casts yield the same reference.
   */
  private ItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
                            @NonNull ShapeTextView actionButton, @NonNull AppCompatImageView avatarImage,
                            @NonNull AppCompatTextView countText, @NonNull AppCompatImageView iconImage,
                            @NonNull AppCompatTextView levelText, @NonNull AppCompatTextView nameText,
                            @NonNull AppCompatTextView timeText, @NonNull TypefaceTextView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.countText = countText;
    this.iconImage = iconImage;
    this.levelText = levelText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated header root. Every child is required, so a layout lacking any
   * one of them makes this throw instead of returning a partial binding.
   */
  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerTitle;
      TypefaceTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast sits after the first lookup. If the title is absent, the missing-view exception
      // is thrown. If the title exists but the root is not a ConstraintLayout, ClassCastException
      // is thrown before the other seven lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.headerIcon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.headerAvatar;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.headerName;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.headerTime;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.headerLevel;
      AppCompatTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.headerCount;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.headerAction;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, because the cast into container has already
      // succeeded.
      return new ItemHeaderBinding((ConstraintLayout) rootView, container, actionButton,
          avatarImage, countText, iconImage, levelText, nameText, timeText, titleView);
    }
    // Example: with headerAction absent, id holds R.id.headerAction. The message names the action
    // view even though every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
