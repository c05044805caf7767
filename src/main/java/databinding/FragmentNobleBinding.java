/*
 * Gives typed access to a title TextView and a list RecyclerView inside a LinearLayout root. bind
 * finds the title, then the list, and builds the binding only once both exist. Otherwise it throws
 * a NullPointerException naming the first id it could not find.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class FragmentNobleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView listRecycler;

  private FragmentNobleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull RecyclerView listRecycler) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.listRecycler = listRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNobleBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that when a break leaves the labeled block it still
    // identifies which view failed. If the title is missing, the list is never searched.
    int id;
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.listRecycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      return new FragmentNobleBinding((LinearLayout) rootView, titleView, listRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
