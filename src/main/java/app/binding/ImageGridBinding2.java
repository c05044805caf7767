/*
 * Binds a tree whose root is a ConstraintLayout to three ImageViews and one RecyclerView, found by
 * ID in order. A missing view ends bind with a NullPointerException that names its ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class ImageGridBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Looked up under first_icon, the same ID IconTextBinding reads, so both layouts must give that
   * ID to an ImageView.
   */
  public final ImageView leftIcon;

  public final ImageView centerIcon;

  public final ImageView rightIcon;

  public final RecyclerView gridList;

  private ImageGridBinding2(ConstraintLayout root, ImageView leftIcon, ImageView centerIcon,
      ImageView rightIcon, RecyclerView gridList) {
    this.root = root;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.gridList = gridList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ImageGridBinding2 bind(View rootView) {
    // Tracks the ID currently being looked up, so the message after a break can name it.
    int id;
    missingId: {
      id = R.id.first_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.center_icon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.grid_list;
      // Last lookup. The list is checked only after all three icons have been found.
      RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once every child is present.
      return new ImageGridBinding2((ConstraintLayout) rootView, leftIcon, centerIcon, rightIcon,
          gridList);
    }
    // Example: if center_icon is absent, bind stops there, never looks for right_icon or
    // grid_list, and names center_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
