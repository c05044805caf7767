/*
 * Gives typed access to the five required child views of the item_info layout, found under a
 * LinearLayout root. inflate builds the tree from item_info and hands it to bind. bind looks the
 * views up by ID in a fixed order, builds the binding when all are found, and otherwise throws
 * naming the first missing ID.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView timeView;

  /**
   * Arguments follow bind's lookup order: avatar, badge, name, time, arrow.
   */
  private ItemInfoBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView avatarView,
      @NonNull final ImageView badgeView, @NonNull final TextView nameView,
      @NonNull final TextView timeView, @NonNull final ImageView arrowView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.nameView = nameView;
    this.timeView = timeView;
    this.arrowView = arrowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates against the parent to get layout parameters, but attaches only through the addView
    // below. A true attachToParent therefore needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull final View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // A failed lookup breaks out here with id set to that view's ID. If info_badge_view is
    // missing, avatar_view has already been found, and name_view, time_view and arrow_view are
    // never looked up.
    missingId: {
      id = R.id.avatar_view;
      final ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.info_badge_view;
      final ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.name_view;
      final TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.time_view;
      final TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.arrow_view;
      final ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      return new ItemInfoBinding((LinearLayout) rootView, avatarView, badgeView, nameView, timeView, arrowView);
    }
    // The message carries the full resource name of the ID that failed, resolved through the
    // root's resources.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
