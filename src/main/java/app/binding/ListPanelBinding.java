/*
 * Binds the five child views of a list panel whose root is a ConstraintLayout. bind looks each one
 * up by ID and, only if all are found, builds an instance that exposes them as final fields;
 * otherwise it throws a NullPointerException naming the first missing ID. There is no inflate
 * method here, so the caller inflates the layout and passes its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class ListPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  private ListPanelBinding(@NonNull ConstraintLayout root, @NonNull ImageButton closeButton,
      @NonNull RecyclerView itemList, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull TextView titleText) {
    this.root = root;
    this.closeButton = closeButton;
    this.itemList = itemList;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Lookups stop at the first null. If closeButton is missing, the message names closeButton even
   * when later views are absent too.
   */
  @NonNull
  public static ListPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // For these three views the field names differ from their IDs: leftIcon, rightIcon and
      // titleText come from panelLeftIcon, panelRightIcon and panelTitleText. Renaming those IDs
      // in the layout requires changing them here too.
      id = R.id.panelLeftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.panelRightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.panelTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ListPanelBinding((ConstraintLayout) rootView, closeButton, itemList, leftIcon,
          rightIcon, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
