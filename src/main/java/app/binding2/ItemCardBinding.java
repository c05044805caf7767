/*
 * Inflates or binds a card layout with a RelativeLayout root and resolves twelve required
 * children. One of them is an included title bar, which is wrapped in its own
 * ToolbarLayoutBinding. Both inflate overloads end in bind, so the same checks apply whether the
 * view is created here or elsewhere. The nested binding is built partway through the lookups,
 * before countView, footerLayout, hintView and closeView are checked.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding4.ToolbarLayoutBinding;
import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the view found under R.id.titleBar, not the raw View.
   */
  @NonNull
  public final ToolbarLayoutBinding actionBar;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final TextView titleView;

  private ItemCardBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarLayoutBinding actionBar,
      @NonNull ImageView badgeView, @NonNull TextView countView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView hintView,
      @NonNull ImageView iconView, @NonNull ImageView closeView,
      @NonNull RelativeLayout footerLayout, @NonNull RelativeLayout headerLayout,
      @NonNull TextView subtitleView, @NonNull ImageView thumbnailView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.badgeView = badgeView;
    this.countView = countView;
    this.contentLayout = contentLayout;
    this.hintView = hintView;
    this.iconView = iconView;
    this.closeView = closeView;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.subtitleView = subtitleView;
    this.thumbnailView = thumbnailView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without a container's layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the card root itself rather than
    // parent. parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.itemCard, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is added before bind runs, so a failed bind still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.thumbnailView;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.badgeView;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The title bar is fetched as a plain View and is handed to ToolbarLayoutBinding.bind only
      // after this null check, so a missing include reports titleBar.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // An exception thrown by ToolbarLayoutBinding.bind leaves this method before the remaining
      // four children are looked up.
      ToolbarLayoutBinding binding_actionBar = ToolbarLayoutBinding.bind(actionBar);

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the lookup order. The root is
      // cast to RelativeLayout only after every check has passed.
      return new ItemCardBinding((RelativeLayout) rootView, binding_actionBar, badgeView, countView,
          contentLayout, hintView, iconView, closeView, footerLayout, headerLayout, subtitleView,
          thumbnailView, titleView);
    }
    // This line is reached only through a break, so id is the id of the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
