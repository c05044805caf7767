/*
 * Gives typed access to an image view, a RecyclerView, a SwipeRefreshLayout and a RelativeLayout
 * inside layout R.layout.w0. Both inflate overloads end in bind, which resolves the four ids in
 * order. It either returns a complete binding or throws NullPointerException naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the four views of layout R.layout.w0 under a LinearLayout root.
 */
public final class ListRefreshBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final RelativeLayout overlayLayout;

  private ListRefreshBinding(LinearLayout rootView, ImageView imageView,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      RelativeLayout overlayLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.overlayLayout = overlayLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is returned detached and the root's layout_*
   * attributes are not applied.
   */
  public static ListRefreshBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the w0 root itself. Attaching separately keeps that
    // return value so bind can work on it.
    View root = inflater.inflate(R.layout.w0, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListRefreshBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.K;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // EmptyListBinding3 also casts the view under R.id.rb to RecyclerView.
      id = R.id.rb;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Mc;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.Kd;
      RelativeLayout overlayLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even after all
      // four lookups have succeeded.
      return new ListRefreshBinding((LinearLayout) rootView, imageView, recyclerView,
          refreshLayout, overlayLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
