/*
 * Inflates or binds the recycler_text layout, a ConstraintLayout root holding a RecyclerView and a
 * ShapeTextView label. inflateWithParent inflates without attaching and adds the root to the
 * parent only when asked. It then passes the root to bind, which checks both children and throws
 * on the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;

public final class RecyclerTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ShapeTextView labelText;

    private RecyclerTextBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listView,
                                @NonNull ShapeTextView labelText) {
        this.rootView = rootView;
        this.listView = listView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument overload, so callers always pass a parent, which may be null, and
     * the attach flag. When attachToParent is true, parent must be non-null because addView is
     * called on it.
     */
    @NonNull
    public static RecyclerTextBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerTextBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.recycler_list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.label_text;
            ShapeTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            return new RecyclerTextBinding((ConstraintLayout) rootView, listView, labelText);
        }
        // The message names the missing id, for example label_text when the list view was found
        // but the label was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
