/*
 * Binds a ConstraintLayout root holding three buttons. It looks up R.id.firstButton,
 * R.id.secondButton and R.id.thirdButton in that order. The first one missing stops the search and
 * raises a NullPointerException naming it. When all three are found, an instance with every field
 * set is returned.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.MelnoVel.app.R;

public final class ThreeButtonBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    /**
     * Stores the references without checking them. The three parameters share a type, so their
     * order in a call must match the field order.
     */
    private ThreeButtonBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull Button thirdButton) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    /**
     * Each step sets viewId before its lookup. A check that fails therefore leaves viewId at the
     * id that was not found, and the missing id is reported at bind time rather than left as a
     * null field.
     */
    @NonNull
    public static ThreeButtonBinding bind(@NonNull View view) {
        int viewId;

        viewId = R.id.firstButton;
        Button firstButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (firstButton != null) {
            viewId = R.id.secondButton;
            Button secondButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if (secondButton != null) {
                viewId = R.id.thirdButton;
                Button thirdButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                if (thirdButton != null) {
                    // For example, if firstButton and secondButton resolve but thirdButton does
                    // not, viewId still holds R.id.thirdButton. The message then names that id.
                    return new ThreeButtonBinding((ConstraintLayout) view, firstButton, secondButton, thirdButton);
                }
            }
        }
        // This is reached only after a failed check. getResourceName turns viewId into its
        // package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
