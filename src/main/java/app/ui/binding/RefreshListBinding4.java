/*
 * Binds the refresh_list layout. inflate inflates R.layout.refresh_list and passes the root to
 * bind, which finds four required child views and throws for the first one it cannot find. The
 * root must be a LinearLayout, and the fields are final and non-null once bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class RefreshListBinding4 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmp;

  @NonNull
  public final RelativeLayout llEmp;

  @NonNull
  public final RecyclerView rlvRows;

  @NonNull
  public final SwipeRefreshLayout srlRows;

  /**
   * The parameter order (ivEmp, rlvRows, srlRows, llEmp) differs from the field declaration order.
   * The call in bind follows the parameters, so adding or reordering views must keep that call in
   * step with this signature.
   */
  private RefreshListBinding4(@NonNull LinearLayout rootView, @NonNull ImageView ivEmp,
      @NonNull RecyclerView rlvRows, @NonNull SwipeRefreshLayout srlRows,
      @NonNull RelativeLayout llEmp) {
    this.rootView = rootView;
    this.ivEmp = ivEmp;
    this.llEmp = llEmp;
    this.rlvRows = rlvRows;
    this.srlRows = srlRows;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout parameters are ignored, and the caller must supply them
   * when adding the root to a hierarchy.
   */
  @NonNull
  public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, reaches bind.
    // attachToParent set to true needs a non-null parent, or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding4 bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivEmp;
      ImageView ivEmp = ViewBindings.findChildViewById(rootView, id);
      if (ivEmp == null) {
        break missingId;
      }

      // The field rlvRows is looked up under R.id.rvList, not under an id of its own name. Renaming
      // either side must keep this pairing.
      id = R.id.rvList;
      RecyclerView rlvRows = ViewBindings.findChildViewById(rootView, id);
      if (rlvRows == null) {
        break missingId;
      }

      id = R.id.srlRows;
      SwipeRefreshLayout srlRows = ViewBindings.findChildViewById(rootView, id);
      if (srlRows == null) {
        break missingId;
      }

      id = R.id.llEmp;
      RelativeLayout llEmp = ViewBindings.findChildViewById(rootView, id);
      if (llEmp == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed, so a root of the wrong
      // class fails here with ClassCastException.
      return new RefreshListBinding4((LinearLayout) rootView, ivEmp, rlvRows, srlRows, llEmp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
