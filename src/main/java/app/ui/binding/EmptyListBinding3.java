/*
 * Binds an already inflated LinearLayout root that holds a BaseEmptyView and a RecyclerView. There
 * is no inflate method, so callers inflate the layout themselves and pass its root to bind. bind
 * checks both ids and throws NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.common.base.BaseEmptyView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyListBinding3 implements ViewBinding {
  private final LinearLayout rootView;

  public final BaseEmptyView emptyView;

  public final RecyclerView recyclerView;

  private EmptyListBinding3(LinearLayout rootView, BaseEmptyView emptyView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, or the cast in the return throws ClassCastException even when
   * both children are found.
   */
  public static EmptyListBinding3 bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // emptyView is checked before recyclerView, so if both are absent the message names R.id.w2.
    missingId: {
      id = R.id.w2;
      BaseEmptyView emptyView = (BaseEmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rb;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new EmptyListBinding3((LinearLayout) rootView, emptyView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
