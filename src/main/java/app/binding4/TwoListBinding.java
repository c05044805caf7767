/*
 * Binds a LinearLayout root holding two RecyclerViews and an AppCompatTextView. bind requires all
 * three children and looks them up in the order firstList, secondList, emptyText. The first
 * missing id is named in a NullPointerException, and only a complete set is passed to the private
 * constructor.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoListBinding implements ViewBinding {
    private final LinearLayout root;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    /**
     * Required like the two lists; bind fails if the layout has no view with R.id.emptyText.
     */
    public final AppCompatTextView emptyText;

    private TwoListBinding(LinearLayout root, RecyclerView firstList, RecyclerView secondList, AppCompatTextView emptyText) {
        this.root = root;
        this.firstList = firstList;
        this.secondList = secondList;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * resource must be a LinearLayout; a different root type fails the cast at the end with
     * ClassCastException.
     */
    public static TwoListBinding bind(View resource) {
        int id;
        missingId: {
            id = R.id.firstList;
            RecyclerView firstList = ViewBindings.findChildViewById(resource, id);
            if (firstList != null) {
                id = R.id.secondList;
                RecyclerView secondList = ViewBindings.findChildViewById(resource, id);
                if (secondList != null) {
                    id = R.id.emptyText;
                    AppCompatTextView emptyText = ViewBindings.findChildViewById(resource, id);
                    if (emptyText != null) {
                        // Reached only when both lists and the text view were found.
                        return new TwoListBinding((LinearLayout) resource, firstList, secondList, emptyText);
                    }
                }
            }
        }
        // id holds the first id that came back null, e.g. R.id.secondList if only that list is
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(resource.getResources().getResourceName(id)));
    }
}
