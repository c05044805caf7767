/*
 * Wraps a LinearLayout root holding one RecyclerView found under the id listRecyclerView. bind
 * returns the binding or throws NullPointerException naming that id when the list is absent, and
 * throws ClassCastException when the list exists but the root is not a LinearLayout.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class RecyclerListBinding2 implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Set from the id listRecyclerView, not from the shared id recyclerView used by other bindings
     * in this package.
     */
    public final RecyclerView recyclerView;

    private RecyclerListBinding2(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding2 bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.listRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                return new RecyclerListBinding2((LinearLayout) view, recyclerView);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
