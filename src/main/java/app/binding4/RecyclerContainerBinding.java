/*
 * Wraps a RelativeLayout root and its single RecyclerView child. bind looks that child up by id
 * and throws with the id's resource name if it is absent, so a built binding never holds a null
 * list.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class RecyclerContainerBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    private RecyclerContainerBinding(RelativeLayout rootView,
        RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
      return rootView;
    }

    /**
     * With only one lookup, the check is a plain if rather than a labelled block. The root must
     * still be a RelativeLayout, or the cast at the return throws ClassCastException.
     */
    public static RecyclerContainerBinding bind(View rootView) {
      int id = R.id.container_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      return new RecyclerContainerBinding((RelativeLayout) rootView, recyclerView);
    }

  }
