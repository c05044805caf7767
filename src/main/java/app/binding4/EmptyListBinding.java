/*
 * Binds a LinearLayout to four child views: an empty-state view, a RecyclerView list and two
 * AppCompat text views. bind looks them up by id in field order and stores them through the
 * private constructor. It throws a NullPointerException naming the first id it cannot find. The
 * binding only holds references and sets no visibility or adapter itself.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.common.base.BaseEmptyView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseEmptyView emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView searchTv;

  @NonNull
  public final AppCompatTextView seeDetailTv;

  private EmptyListBinding(@NonNull LinearLayout rootView, @NonNull BaseEmptyView emptyView,
      @NonNull RecyclerView listView, @NonNull AppCompatTextView searchTv,
      @NonNull AppCompatTextView seeDetailTv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.searchTv = searchTv;
    this.seeDetailTv = seeDetailTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout with all four ids among its descendants. The cast at the
   * return step fails with ClassCastException for any other root type.
   */
  @NonNull
  public static EmptyListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.empty_view;
      BaseEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.search_tv;
      AppCompatTextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.see_detail_tv;
      AppCompatTextView seeDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (seeDetailTv == null) {
        break missingId;
      }

      return new EmptyListBinding((LinearLayout) rootView, emptyView, listView, searchTv,
          seeDetailTv);
    }
    // Example: a root lacking only see_detail_tv passes the first three lookups. id then holds
    // R.id.see_detail_tv here, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
