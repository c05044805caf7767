/*
 * Binds the room_page layout, whose root is a RelativeLayout, to 24 required child views: text
 * fields, images, a RoomBackVideoView2, buttons, header and footer layouts, a RecyclerView and
 * shape-styled views. The inflate overloads inflate room_page and pass its root to bind. bind
 * resolves every child by id in one fixed order and builds the binding only when all 24 exist.
 * Otherwise it throws NullPointerException naming the first id it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.widget.RoomBackVideoView2;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;

public final class RoomPageBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView pwdImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView hintText;

  /**
   * Bound from R.id.video_view, so the field name differs from the id.
   */
  @NonNull
  public final RoomBackVideoView2 videoView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Found under R.id.actionBtn, not under an id named actionButton.
   */
  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView roomText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout container;

  /**
   * A ShapeTextView under R.id.countBtn, separate from the countText TextView.
   */
  @NonNull
  public final ShapeTextView countBtn;

  @NonNull
  public final ShapeLinearLayout shapeLayout;

  /**
   * Parameters follow the field order exactly, and bind passes its locals in the same order.
   * Adding a view means updating the field, this signature and the call in bind together.
   */
  private RoomPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView countText,
      @NonNull ImageView backImage, @NonNull ImageView micImage,
      @NonNull ImageView pictureImage, @NonNull ImageView iconImage,
      @NonNull ImageView lockImage, @NonNull TextView titleText,
      @NonNull ImageView pwdImage, @NonNull ImageView coverImage,
      @NonNull TextView hintText, @NonNull RoomBackVideoView2 videoView,
      @NonNull ImageButton backButton, @NonNull ShapeTextView actionButton,
      @NonNull LinearLayout infoLayout, @NonNull ImageView tabIcon,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView roomText,
      @NonNull ImageView badgeImage, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView statusText, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout container, @NonNull ShapeTextView countBtn,
      @NonNull ShapeLinearLayout shapeLayout) {
    this.rootView = rootView;
    this.countText = countText;
    this.backImage = backImage;
    this.micImage = micImage;
    this.pictureImage = pictureImage;
    this.iconImage = iconImage;
    this.lockImage = lockImage;
    this.titleText = titleText;
    this.pwdImage = pwdImage;
    this.coverImage = coverImage;
    this.hintText = hintText;
    this.videoView = videoView;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.infoLayout = infoLayout;
    this.tabIcon = tabIcon;
    this.footerLayout = footerLayout;
    this.roomText = roomText;
    this.badgeImage = badgeImage;
    this.headerLayout = headerLayout;
    this.statusText = statusText;
    this.recyclerView = recyclerView;
    this.container = container;
    this.countBtn = countBtn;
    this.shapeLayout = shapeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself, which bind needs.
    // Attaching, when asked for, is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.room_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error, with id still holding the id just tried.
    missingId: {
      // Lookups follow the field declaration order. When several views are missing, only the first
      // in this order is reported: with both countText and shapeLayout absent, the message names
      // countText.
      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.micImage;
      ImageView micImage = ViewBindings.findChildViewById(rootView, id);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.pictureImage;
      ImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.lockImage;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pwdImage;
      ImageView pwdImage = ViewBindings.findChildViewById(rootView, id);
      if (pwdImage == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.video_view;
      RoomBackVideoView2 videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.actionBtn;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // Bound from R.id.tab_icon_1, the same id name TabPagerBinding uses for icon1; each lookup
      // searches only under the rootView passed in.
      id = R.id.tab_icon_1;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.roomText;
      TextView roomText = ViewBindings.findChildViewById(rootView, id);
      if (roomText == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This container is a child found by id, held apart from the RelativeLayout root field.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.countBtn;
      ShapeTextView countBtn = ViewBindings.findChildViewById(rootView, id);
      if (countBtn == null) {
        break missingId;
      }

      id = R.id.shapeLayout;
      ShapeLinearLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all 24 lookups succeed, so any other root
      // type throws ClassCastException here instead of the missing-view error.
      return new RoomPageBinding((RelativeLayout) rootView, countText, backImage, micImage,
          pictureImage, iconImage, lockImage, titleText, pwdImage, coverImage, hintText,
          videoView, backButton, actionButton, infoLayout, tabIcon, footerLayout, roomText,
          badgeImage, headerLayout, statusText, recyclerView, container, countBtn, shapeLayout);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
