/*
 * Binds a RecyclerView and a text view under a LinearLayout root. bind checks listView first and
 * then the view under R.id.bottomView, and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class RecyclerBinding implements ViewBinding {

    private final LinearLayout rootLayout;

    public static RecyclerBinding bind(@NonNull View rootView) {
        int viewId;

      // Each break leaves viewId at the first missing view.
      do {
        viewId = R.id.listView;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
        if (listView == null) break;

        // R.id.bottomView must be a TextView in this layout, while EditDialogBinding casts the
        // same id to ImageView.
        viewId = R.id.bottomView;
        TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (emptyText == null) break;

        // Once both views are found, the binding keeps the root and the two children in final
        // fields for its whole life.
        return new RecyclerBinding((LinearLayout) rootView, listView, emptyText);
      } while (false);
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    private RecyclerBinding(@NonNull LinearLayout rootView, RecyclerView listView, TextView emptyText) {
      this.rootLayout = rootView;
      this.listView = listView;
      this.emptyText = emptyText;
    }

    public final RecyclerView listView;

    /**
     * emptyText is the TextView looked up as R.id.bottomView; the binding only stores it and sets
     * neither its text nor its visibility.
     */
    public final TextView emptyText;

    @Override
    public LinearLayout getRoot() {
      return rootLayout;
    }

}
