/*
 * Wraps the view tree of the refresh_recycler layout so callers reach its children through fields
 * instead of repeated id lookups. Either inflate method builds the tree and hands its root to
 * bind. bind looks up four child views by id and creates the binding only when all four are found.
 * A missing child stops bind with a NullPointerException that names that child's resource id, so a
 * caller never gets a partly filled binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshRecyclerBinding implements ViewBinding {

  /**
   * Root of the inflated tree; bind casts the root it is given to LinearLayout, so a root of any
   * other class fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView ivImage;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final RelativeLayout layoutContent;

  private RefreshRecyclerBinding(
      LinearLayout pRoot,
      ImageView pIvImage,
      RecyclerView pRecyclerView,
      SwipeRefreshLayout pSwipeRefresh,
      RelativeLayout pLayoutContent) {
    rootView=pRoot;
    ivImage=pIvImage;
    recyclerView=pRecyclerView;
    swipeRefresh=pSwipeRefresh;
    layoutContent=pLayoutContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RefreshRecyclerBinding inflate(LayoutInflater inflater) {
    // A null parent with false builds the view without parent layout params and leaves it
    // unattached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  public static RefreshRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching happens in the
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.refresh_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RefreshRecyclerBinding bind(View rootView) {
    // The current lookup writes its id here first, so after a break this variable still names the
    // view that was not found.
    int id;
    // Every child view is required; on the first missing one, report its id.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Only reached when all four lookups returned a view, so the constructor never receives
      // null.
      return new RefreshRecyclerBinding((LinearLayout) rootView, ivImage, recyclerView,
          swipeRefresh, layoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
