/*
 * Binds the search_filter layout, rooted at a LinearLayout, into one object. That object holds a
 * search field, an empty-state view, a RadioGroup, three RadioButtons, a RecyclerView and a nested
 * ToolbarLayoutBinding. inflate builds the tree and hands its root to bind, which looks up eight
 * children by id in a fixed order. The title_bar view is found as a plain View and passed to
 * ToolbarLayoutBinding.bind before the remaining lookups continue. An absent id stops the work
 * with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding4.ToolbarLayoutBinding;
import com.MelnoVel.app.R;

import com.melnovel.common.base.BaseEmptyView;
import com.hjq.shape.view.ShapeEditText;

public final class SearchFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText editSearch;

  @NonNull
  public final BaseEmptyView emptyView;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  /**
   * Holds a nested binding, built from the view with id title_bar, rather than a View.
   */
  @NonNull
  public final ToolbarLayoutBinding viewTopRight;

  @NonNull
  public final RadioGroup viewType;

  @NonNull
  public final RecyclerView viewWhereView;

  private SearchFilterBinding(@NonNull LinearLayout rootView, @NonNull ShapeEditText editSearch,
      @NonNull BaseEmptyView emptyView,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioButton radio3,
      @NonNull ToolbarLayoutBinding viewTopRight, @NonNull RadioGroup viewType,
      @NonNull RecyclerView viewWhereView) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.emptyView = emptyView;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.viewTopRight = viewTopRight;
    this.viewType = viewType;
    this.viewWhereView = viewWhereView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root that bind expects.
    // Attaching happens separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_search;
      ShapeEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.empty_view;
      BaseEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The view is looked up as a plain View because it is wrapped in its own binding on the next
      // step. The local and field are named viewTopRight, though the id is title_bar.
      View viewTopRight = ViewBindings.findChildViewById(rootView, id);
      if (viewTopRight == null) {
        break missingId;
      }
      // Anything thrown by ToolbarLayoutBinding.bind leaves this method here, before view_type and
      // view_where_view are checked. A failing toolbar therefore hides any missing views later in
      // the order.
      ToolbarLayoutBinding binding__main_toolbar = ToolbarLayoutBinding.bind(viewTopRight);

      id = R.id.view_type;
      RadioGroup viewType = ViewBindings.findChildViewById(rootView, id);
      if (viewType == null) {
        break missingId;
      }

      id = R.id.view_where_view;
      RecyclerView viewWhereView = ViewBindings.findChildViewById(rootView, id);
      if (viewWhereView == null) {
        break missingId;
      }

      // The constructor receives the toolbar binding, not the raw View, as its viewTopRight
      // argument.
      return new SearchFilterBinding((LinearLayout) rootView, editSearch, emptyView, radio1,
          radio2, radio3, binding__main_toolbar, viewType, viewWhereView);
    }
    // id is left at the failed lookup. A layout without radio2 yields R.id.radio2, which
    // getResourceName expands to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
