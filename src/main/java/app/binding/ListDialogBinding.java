/*
 * Binds a RelativeLayout-rooted view to its RecyclerView and ShapeTextView children, and throws
 * from bind with the name of the first ID it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;

public final class ListDialogBinding implements ViewBinding {

  private final RelativeLayout root;
  public final RecyclerView recyclerView;
  /**
   * Filled from the tv_ui ID in bind.
   */
  public final ShapeTextView shapeTextView;

  private ListDialogBinding(RelativeLayout root, RecyclerView recyclerView, ShapeTextView shapeTextView) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.shapeTextView = shapeTextView;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ListDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only if rv_list was found, so when both are absent the exception names rv_list and
      // not tv_ui.
      id = R.id.tv_ui;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      return new ListDialogBinding((RelativeLayout) rootView, recyclerView, shapeTextView);
    }
    // id still holds the ID of the failed lookup here, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
