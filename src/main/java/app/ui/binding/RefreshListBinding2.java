/*
 * Builds a typed holder for the refresh_list layout, whose top-level view is a LinearLayout.
 * inflate creates the tree and passes its root to bind. bind resolves six required children by id
 * in a fixed order, then either builds the binding or throws a NullPointerException naming the
 * first id not found. A RecyclerView, a SwipeRefreshLayout, an image, two text views and a
 * RelativeLayout become public final fields, so callers skip repeated lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class RefreshListBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView imageViewTitle;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout swipeReflayout;

  @NonNull
  public final TextView textZw;

  @NonNull
  public final RelativeLayout viewRecent;

  private RefreshListBinding2(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon,
      @NonNull TextView imageViewTitle, @NonNull RecyclerView recycleView,
      @NonNull SwipeRefreshLayout wipeReflayout, @NonNull TextView textZw,
      @NonNull RelativeLayout viewRecent) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.imageViewTitle = imageViewTitle;
    this.recycleView = recycleView;
    // The field swipeReflayout takes the constructor argument spelled wipeReflayout; both names
    // refer to the same view.
    this.swipeReflayout = wipeReflayout;
    this.textZw = textZw;
    this.viewRecent = viewRecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout's root. When
    // attachToParent is true, the root is added to parent afterward, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_view_title;
      TextView imageViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitle == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipe_reflayout;
      SwipeRefreshLayout wipeReflayout = ViewBindings.findChildViewById(rootView, id);
      if (wipeReflayout == null) {
        break missingId;
      }

      id = R.id.text_zw;
      TextView textZw = ViewBindings.findChildViewById(rootView, id);
      if (textZw == null) {
        break missingId;
      }

      id = R.id.view_top_right;
      // viewRecent holds the view whose id is view_top_right; here the field name does not follow
      // the id.
      RelativeLayout viewRecent = ViewBindings.findChildViewById(rootView, id);
      if (viewRecent == null) {
        break missingId;
      }

      return new RefreshListBinding2((LinearLayout) rootView, imageIcon, imageViewTitle,
          recycleView, wipeReflayout, textZw, viewRecent);
    }
    // The checks run in declaration order, so a layout missing both text_zw and image_icon reports
    // image_icon, the first one tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
