/*
 * Holds typed references to the views of the detailPage layout so callers can reach them without
 * repeated lookups. Either inflate overload creates the layout and passes its root to bind. bind
 * resolves eleven required children by ID, wraps the toolbar subtree in its own
 * ToolbarLayoutBinding, and hands everything to the private constructor. A binding exists only
 * when every required view was found; otherwise bind throws before any object is made. Every
 * reference is final and stays fixed for the life of the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding4.ToolbarLayoutBinding;
import com.MelnoVel.app.R;

import com.melnovel.common.utils.WrapHeightGridView;
import com.hjq.shape.view.ShapeTextView;

public final class DetailPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final WrapHeightGridView gridView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView avatarImage;

  /**
   * This is a nested binding, not a View. It is built from the view found under resIdToolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView badgeImage;

  private DetailPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull ShapeTextView actionButton,
      @NonNull WrapHeightGridView gridView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView coverImage, @NonNull ImageView avatarImage,
      @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull RelativeLayout contentLayout,
      @NonNull TextView priceText, @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.actionButton = actionButton;
    this.gridView = gridView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.toolbarLayout = toolbarLayout;
    this.contentLayout = contentLayout;
    this.priceText = priceText;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any parent, and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand. The parent still supplies
    // layout params, and the returned view is the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.detailPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break out of this labeled block therefore
    // leaves id holding the first missing view. Checks run in declaration order and stop at the
    // first failure.
    missingId: {
      id = R.id.resIdHeaderContainer;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.resIdActionButton;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.resIdGridView;
      WrapHeightGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.resIdNameText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.resIdSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.resIdCoverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.resIdAvatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.resIdToolbar;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The found toolbar view becomes its own binding before the remaining lookups run, so any
      // failure raised there surfaces first.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.resIdContentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.resIdPriceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.resIdBadgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even after all children were found.
      return new DetailPageBinding((RelativeLayout) rootView, headerLayout, actionButton, gridView,
          titleText, subtitleText, coverImage, avatarImage, binding_toolbarLayout, contentLayout,
          priceText, badgeImage);
    }
    // This is reached only through break. The resource name of the missing ID goes into the
    // exception message to show which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
