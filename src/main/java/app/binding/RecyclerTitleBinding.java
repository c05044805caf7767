/*
 * Binds a view whose root is a RelativeLayout to a RecyclerView and a text view, found by
 * R.id.recyclerList and R.id.textEmpty. bind throws with the resource name of the first one
 * absent; getRoot returns the bound view.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class RecyclerTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * Filled from R.id.textEmpty, whereas the field of the same name in SvgaListBinding is filled
     * from R.id.textLabel.
     */
    @NonNull
    public final AppCompatTextView textEmpty;

    private RecyclerTitleBinding(@NonNull RelativeLayout root,
                                 @NonNull RecyclerView recyclerList,
                                 @NonNull AppCompatTextView textEmpty) {
        this.root = root;
        this.recyclerList = recyclerList;
        this.textEmpty = textEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerTitleBinding bind(@NonNull View view) {
        int id;
        id = R.id.recyclerList;
        RecyclerView recyclerList = ViewBindings.findChildViewById(view, id);
        if (recyclerList != null) {
            id = R.id.textEmpty;
            AppCompatTextView textEmpty = ViewBindings.findChildViewById(view, id);
            if (textEmpty != null) {
                return new RecyclerTitleBinding((RelativeLayout) view, recyclerList, textEmpty);
            }
        }
        // If recyclerList is missing, id still holds R.id.recyclerList, textEmpty is never looked
        // up, and the message names recyclerList.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
