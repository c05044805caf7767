/*
 * Binds the shapeListPage layout: an icon, an action text, two RecyclerViews, a bottom container,
 * a content container and a title, all under a RelativeLayout root. inflate delegates to bind,
 * which checks each child in order. The binding is constructed only when all seven are present;
 * otherwise bind throws naming the first missing ID. No nested binding is used here.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

import com.hjq.shape.view.ShapeTextView;

public final class ShapeListPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * This is looked up by resIdActionText and typed as a ShapeTextView.
   */
  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final RecyclerView topList;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * This is resolved from resIdToolbar as a plain RelativeLayout. It is not wrapped in a
   * ToolbarLayoutBinding as it is in the other bindings.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView bottomList;

  private ShapeListPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull ShapeTextView actionButton, @NonNull RecyclerView topList,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout contentLayout,
      @NonNull TextView titleText, @NonNull RecyclerView bottomList) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.topList = topList;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.bottomList = bottomList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned root is the layout's own root.
    // Setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.shapeListPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeListPageBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips construction and falls through to the exception, with id still
    // holding the failed ID.
    missingId: {
      id = R.id.resIdIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.resIdActionText;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.resIdTopList;
      RecyclerView topList = ViewBindings.findChildViewById(rootView, id);
      if (topList == null) {
        break missingId;
      }

      id = R.id.resIdBottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The view under this ID is typed as a RelativeLayout. If the layout places another type
      // there, the lookup fails with ClassCastException rather than returning null.
      id = R.id.resIdToolbar;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.resIdListTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.resIdBottomList;
      RecyclerView bottomList = ViewBindings.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout for this cast to succeed.
      return new ShapeListPageBinding((RelativeLayout) rootView, iconImage, actionButton, topList,
          bottomLayout, contentLayout, titleText, bottomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
