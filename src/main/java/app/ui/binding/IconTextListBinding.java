/*
 * Binds an already inflated RelativeLayout root holding an image, a nested RelativeLayout, a
 * RecyclerView and a text view. bind looks up the four by id in order and throws
 * NullPointerException with the resource name of the first one not found. There is no inflate
 * method, so callers inflate the layout and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView iconView;

  public final RelativeLayout contentLayout;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleView;

  private IconTextListBinding(RelativeLayout rootView, AppCompatImageView iconView,
      RelativeLayout contentLayout, RecyclerView recyclerView, AppCompatTextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Child lookups search below rootView; rootView itself must be a RelativeLayout or the cast in
   * the return fails.
   */
  public static IconTextListBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.p6;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.n8;
      // R.id.n8 is cast to RelativeLayout here, while FormBinding2 treats the same id as an included
      // layout, so each cast depends on which layout is being bound.
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Zc;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Re;
      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The casts above throw ClassCastException, not the missing-view NullPointerException, when
      // a view exists under an id but has a different type.
      return new IconTextListBinding((RelativeLayout) rootView, iconView, contentLayout,
          recyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
