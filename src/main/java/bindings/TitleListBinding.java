/*
 * Binds the R.layout.titleList layout, a ConstraintLayout root holding a RecyclerView and a
 * TitleToolbar. bind finds the list first, then the toolbar, and throws NullPointerException with
 * the resource name of whichever is missing. inflate and inflateAndAttach inflate the layout and
 * then call bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

import com.melnovel.common.utils.titleBar.TitleToolbar;

public final class TitleListBinding implements ViewBinding {
    public final RecyclerView recyclerList;
    private final ConstraintLayout root;
    public final TitleToolbar titleToolbar;

    private TitleListBinding(ConstraintLayout root, RecyclerView recyclerList, TitleToolbar titleToolbar) {
        this.root = root;
        this.recyclerList = recyclerList;
        this.titleToolbar = titleToolbar;
    }

    public static TitleListBinding bind(View inflatedView) {
        // Reused as the id being sought. It ends as R.id.recyclerList if the list is missing, and
        // as R.id.titleToolbar if only the toolbar is.
        int recyclerList = R.id.recyclerList;
        RecyclerView list = ViewBindings.findChildViewById(inflatedView, recyclerList);
        if (list != null) {
            recyclerList = R.id.titleToolbar;
            TitleToolbar titleToolbar = ViewBindings.findChildViewById(inflatedView, recyclerList);
            if (titleToolbar != null) {
                // The cast needs a ConstraintLayout root.
                return new TitleListBinding((ConstraintLayout) inflatedView, list, titleToolbar);
            }
        }
        // Converts the failing id to its resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(recyclerList)));
    }

    public static TitleListBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static TitleListBinding inflateAndAttach(LayoutInflater info, ViewGroup view, boolean modifiers) {
        // attachToRoot is false, so the parent only supplies layout params.
        View inflated = info.inflate(R.layout.titleList, view, false);
        // When modifiers is true, view must be non-null for the add to succeed.
        if (modifiers) {
            view.addView(inflated);
        }
        return bind(inflated);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
