/*
 * Binds the views with ids edit_label, edit_hint and edit_input below an already inflated root,
 * which must be a LinearLayout; there are no inflate methods, so the caller inflates the layout
 * and passes its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class EditFormBinding2 implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView labelView;

    public final TextView hintView;

    public final EditText inputView;

    private EditFormBinding2(@NonNull LinearLayout rootView, @NonNull TextView labelView,
        @NonNull TextView hintView, @NonNull EditText inputView) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.hintView = hintView;
        this.inputView = inputView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditFormBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.edit_label;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.edit_hint;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.edit_input;
            EditText inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            // The root is cast here, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new EditFormBinding2((LinearLayout) rootView, labelView, hintView, inputView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
