/*
 * Binds an already-inflated tree whose root is a RelativeLayout, with typed references to a header
 * row, two icons, a list and a nested DetailCardBinding for an included card. There is no inflate
 * method, so callers inflate first and then call bind. bind resolves five ids in order, wraps the
 * included child in its own binding, and throws a NullPointerException naming the first id that is
 * absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerHeaderBinding implements ViewBinding {

    /**
     * Built by DetailCardBinding.bind from the child with id included_layout, so views inside the
     * included card are reached through this nested binding.
     */
    @NonNull
    public final DetailCardBinding includedBar;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final RelativeLayout root;

    /**
     * Parameters follow lookup order; leftIcon and rightIcon share a type, so swapping them in the
     * call below would compile but exchange the two icons.
     */
    private RecyclerHeaderBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout headerLayout, @NonNull DetailCardBinding includedBar,
            @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.includedBar = includedBar;
        this.leftIcon = leftIcon;
        this.headerLayout = headerLayout;
        this.rightIcon = rightIcon;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.header_layout;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.included_layout;
            // The include's root is fetched as a plain View and null-checked before
            // DetailCardBinding.bind receives it, so an absent include is reported under
            // included_layout.
            View includedBar = ViewBindings.findChildViewById(rootView, id);
            if (includedBar == null) {
                break missingId;
            }
            DetailCardBinding binding_includedBar = DetailCardBinding.bind(includedBar);

            id = R.id.left_icon;
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Runs only once all five lookups succeed; the cast requires the bound tree's root to
            // be a RelativeLayout.
            return new RecyclerHeaderBinding((RelativeLayout) rootView, headerLayout,
                    binding_includedBar, leftIcon, rightIcon, recyclerView);
        }
        // id still holds the first id in lookup order whose view was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
