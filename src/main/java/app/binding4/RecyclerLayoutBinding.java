/*
 * Binds six required views of a layout whose root is a RelativeLayout. There is no inflate method,
 * so it works on trees inflated elsewhere. bind finds the empty, title, icon, close, recycler and
 * badge views by ID in that order. It builds the binding when all are present and otherwise throws
 * with the resource name of the first one missing.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.melnovel.common.base.BaseEmptyView;

public final class RecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseEmptyView emptyView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * Takes views in bind's lookup order, with the badge last, unlike the field order.
   */
  private RecyclerLayoutBinding(@NonNull final RelativeLayout rootView,
      @NonNull final BaseEmptyView emptyView, @NonNull final TextView titleView,
      @NonNull final ImageView iconView, @NonNull final ImageView closeView,
      @NonNull final RecyclerView recyclerView, @NonNull final ImageView badgeView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.iconView = iconView;
    this.closeView = closeView;
    this.badgeView = badgeView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLayoutBinding bind(@NonNull final View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // If close_view is missing, id is left at close_view and the block is left before
    // recycler_view and badge_view are looked up. The error below then names close_view.
    missingId: {
      id = R.id.empty_view;
      final BaseEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.title_view;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.close_view;
      final ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.badge_view;
      final ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout matches getRoot's return type; a root of another type
      // throws ClassCastException.
      return new RecyclerLayoutBinding((RelativeLayout) rootView, emptyView, titleView, iconView, closeView, recyclerView, badgeView);
    }
    // Resolving the resource name through the root's resources makes the message show the full ID
    // name rather than its number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
