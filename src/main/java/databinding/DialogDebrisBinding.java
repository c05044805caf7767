/*
 * Holds typed references to the title text, record list and empty-state view of a
 * LinearLayout-rooted layout. The references are set once, by bind. bind looks each child up by
 * resource id in a fixed order, and every field is final, so a binding reflects the views present
 * when bind ran.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.base.BaseEmptyView;

import com.MelnoVel.app.R;

public final class DialogDebrisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView recordRecyclerView;

  @NonNull
  public final BaseEmptyView emptyView;

  private DialogDebrisBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull RecyclerView recordRecyclerView, @NonNull BaseEmptyView emptyView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.recordRecyclerView = recordRecyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebrisBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the first view not found, and the
    // error message below reports that view.
    int id;
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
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

      // The cast assumes the passed root is a LinearLayout. Any other root type fails here with
      // ClassCastException, even though all three children were found.
      return new DialogDebrisBinding((LinearLayout) rootView, titleView, recordRecyclerView,
          emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
