/*
 * Binds an existing LinearLayout-rooted tree holding a tips TextView, a RecyclerView and a
 * BaseEmptyView from the common module. There is no inflate method, so the caller inflates the
 * layout and passes its root to bind. bind resolves the three IDs in order and throws on the first
 * missing one.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.base.BaseEmptyView;

import com.MelnoVel.app.R;

public final class WheelRecordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tips;

  @NonNull
  public final RecyclerView recordRecyclerView;

  /**
   * Typed as BaseEmptyView, so the element with R.id.emptyView must be that class; the binding
   * does not switch it on or off against the list.
   */
  @NonNull
  public final BaseEmptyView emptyView;

  private WheelRecordDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tips,
      @NonNull RecyclerView recordRecyclerView, @NonNull BaseEmptyView emptyView) {
    this.rootView = rootView;
    this.tips = tips;
    this.recordRecyclerView = recordRecyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelRecordDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so the code after the block can name whichever view
    // broke out.
    missingId: {
      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.recordRecyclerView;
      RecyclerView recordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recordRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      BaseEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all children are found, so a wrong root type
      // fails once the lookups pass.
      return new WheelRecordDialogBinding((LinearLayout) rootView, tips, recordRecyclerView,
          emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
