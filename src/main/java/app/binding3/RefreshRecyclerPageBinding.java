/*
 * Binds the refresh_recycler_page layout the same way as a sibling binding with the same four
 * fields. Here the root comes from a different layout resource. An inflate method inflates that
 * resource and passes the root to bind. bind finds the image, list, refresh and content views by
 * id, or throws a NullPointerException naming the first one it cannot find. On success the views
 * are stored in final fields that are set once in the private constructor.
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

public final class RefreshRecyclerPageBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot; the cast in bind requires the layout's root element
   * to be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView ivImage;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final RelativeLayout layoutContent;

  /**
   * Private, so bind is the only way to get an instance, and each argument it passes has already
   * passed a null check.
   */
  private RefreshRecyclerPageBinding(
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

  public static RefreshRecyclerPageBinding inflate(LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root has no parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static RefreshRecyclerPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when it is true the root is added by hand
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.refresh_recycler_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  public static RefreshRecyclerPageBinding bind(View rootView) {
    // Holds the id being looked up, so the code after the labeled block knows which lookup failed.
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

      // The cast is done only here, after every child has been found, so a root of the wrong class
      // is reported only when no child is missing.
      return new RefreshRecyclerPageBinding((LinearLayout) rootView, ivImage, recyclerView,
          swipeRefresh, layoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
