/*
 * Wraps an already-inflated view tree with a LinearLayout root, exposing two text views, a close
 * image and a RecyclerView. Only bind creates instances, since there are no inflate helpers here,
 * so the caller must supply a tree it inflated itself. bind searches the four IDs in a fixed order
 * and stops at the first one absent.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class OnlineGiftPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvOnlineTime;

  @NonNull
  public final RecyclerView recyclerView;

  private OnlineGiftPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRule,
      @NonNull ImageView ivClose, @NonNull TextView tvOnlineTime, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvRule = tvRule;
    this.ivClose = ivClose;
    this.tvOnlineTime = tvOnlineTime;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineGiftPanelBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvOnlineTime;
      TextView tvOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTime == null) {
        break missingId;
      }

      // Other bindings here use the same R.id.recyclerView; each searches only below its own
      // rootView, so the shared name picks the list in this tree.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new OnlineGiftPanelBinding((LinearLayout) rootView, tvRule, ivClose, tvOnlineTime,
          recyclerView);
    }
    // Converts the numeric ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
