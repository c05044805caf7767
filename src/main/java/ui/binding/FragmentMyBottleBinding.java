/*
 * Holds typed references to the three child views of a layout whose root is a LinearLayout: a
 * swipe-to-refresh container, a RecyclerView list and an empty-state layout. The class has no
 * inflate method, so callers inflate the layout themselves and pass its root to bind. bind looks
 * each child up by resource ID in field order. The first lookup that returns null ends the
 * labelled block, and the code after the block throws NullPointerException naming that ID's
 * resource.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class FragmentMyBottleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView myBottleRecycleView;

  @NonNull
  public final LinearLayout emptyView;

  private FragmentMyBottleBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView myBottleRecycleView,
      @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.myBottleRecycleView = myBottleRecycleView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBottleBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.myBottleRecycleView;
      RecyclerView myBottleRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (myBottleRecycleView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, even when all three children were found.
      return new FragmentMyBottleBinding((LinearLayout) rootView, swipeRefreshLayout,
          myBottleRecycleView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
