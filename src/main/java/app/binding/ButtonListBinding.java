/*
 * Turns an already inflated ConstraintLayout tree into typed references. bind looks up the action
 * button and then the list by id under the given root. Only when both are found does it build the
 * holder, and getRoot hands back that same root view. The lookup stops at the first child that is
 * missing, and the exception it throws names that child's resource.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

/**
 * View binding for a layout containing a {@link Button} and a {@link RecyclerView}.
 */
public final class ButtonListBinding implements ViewBinding {

    /**
     * Private and reachable only through getRoot; it is the view passed to bind, cast to
     * ConstraintLayout after both children were found.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView recyclerView;

    private ButtonListBinding(@NonNull ConstraintLayout root,
                              @NonNull Button actionButton,
                              @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ButtonListBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so when a lookup fails it still holds the id of the view
        // that was missing, which the message below depends on.
        int id;
        id = R.id.buttonListAction;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.buttonListRecycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new ButtonListBinding((ConstraintLayout) rootView, actionButton, recyclerView);
            }
        }
        // Reached only when a lookup returned null. Example: if the button exists but the list
        // does not, id was last set to R.id.buttonListRecycler, so that name is reported.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
