/*
 * Binds a RelativeLayout root holding a CommonToolbar and a title TextView. bind looks up the
 * toolbar before the title and throws a NullPointerException naming whichever id it could not find
 * first.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovel.common.toolbar.CommonToolbar;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarLayoutBinding implements ViewBinding {
    private final RelativeLayout root;

    public final CommonToolbar toolbar;

    public final TextView titleText;

    private ToolbarLayoutBinding(RelativeLayout root, CommonToolbar toolbar, TextView titleText) {
        this.root = root;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * resource must be a RelativeLayout, or the cast throws ClassCastException once both children
     * are found.
     */
    public static ToolbarLayoutBinding bind(View resource) {
        int id;
        missingId: {
            id = R.id.toolbar;
            CommonToolbar toolbar = ViewBindings.findChildViewById(resource, id);
            if (toolbar != null) {
                id = R.id.titleText;
                TextView titleText = ViewBindings.findChildViewById(resource, id);
                if (titleText != null) {
                    // Reached only when both the toolbar and the title are non-null.
                    return new ToolbarLayoutBinding((RelativeLayout) resource, toolbar, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(resource.getResources().getResourceName(id)));
    }
}
