/*
 * Binds a ShapeConstraintLayout root to its one required list. bind looks up the list, throws a
 * NullPointerException naming its id when absent, and otherwise casts the root and builds the
 * holder.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.MelnoVel.app.R;

/**
 * Binding for layouts that contain a shape based root and a RecyclerView.
 */
public final class ShapeListBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ShapeConstraintLayout from the shape view library and
     * exposed through getRoot.
     */
    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    private ShapeListBinding(@NonNull ShapeConstraintLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ShapeListBinding bind(@NonNull View rootView) {
        // Only one child is looked up, so id never changes and the exception always names
        // R.id.shapeListRecycler.
        int id = R.id.shapeListRecycler;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast happens only after the list was found, so a missing list is reported before a
        // wrong root type would throw ClassCastException.
        return new ShapeListBinding((ShapeConstraintLayout) rootView, recyclerView);
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }
}
