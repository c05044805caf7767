/*
 * Binds the gridPage layout. Inflation feeds bind, which requires a grid view and a toolbar and
 * wraps the toolbar in a nested ToolbarLayoutBinding. The root must be a LinearLayout. A missing
 * child makes bind throw with that child's resource name instead of returning a partial binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding4.ToolbarLayoutBinding;
import com.MelnoVel.app.R;

import com.melnovel.common.utils.WrapHeightGridView;

public final class GridPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapHeightGridView gridView;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  private GridPageBinding(@NonNull LinearLayout rootView,
      @NonNull WrapHeightGridView gridView, @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gridPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridPageBinding bind(@NonNull View rootView) {
    int id;
    // The grid is checked before the toolbar, so when both are absent the error names the grid's
    // ID.
    missingId: {
      id = R.id.resIdGridView;
      WrapHeightGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.resIdToolbar;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar view is handed to its own binding, which gives callers typed access to its
      // children through toolbarLayout.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      return new GridPageBinding((LinearLayout) rootView, gridView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
