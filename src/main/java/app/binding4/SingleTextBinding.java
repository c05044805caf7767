/*
 * Binds a layout whose root is a RelativeLayout holding one required AppCompatTextView, labelText.
 * bind throws a NullPointerException naming R.id.labelText if that view cannot be found.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding implements ViewBinding {
    private final RelativeLayout root;

    public final AppCompatTextView labelText;

    private SingleTextBinding(RelativeLayout root, AppCompatTextView labelText) {
        this.root = root;
        this.labelText = labelText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * resource must be a RelativeLayout, or the cast throws ClassCastException after labelText is
     * found.
     */
    public static SingleTextBinding bind(View resource) {
        int id;
        missingId: {
            id = R.id.labelText;
            AppCompatTextView labelText = ViewBindings.findChildViewById(resource, id);
            if (labelText != null) {
                return new SingleTextBinding((RelativeLayout) resource, labelText);
            }
        }
        // Only reachable when labelText is null, so the message always names R.id.labelText.
        throw new NullPointerException("Missing required view with ID: ".concat(resource.getResources().getResourceName(id)));
    }
}
