/*
 * Binds a ConstraintLayout-rooted form to its input field and its title text. bind looks up the
 * EditText first and the TextView second. It throws a NullPointerException naming the first
 * missing id, or else builds the holder returned by getRoot's owner.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

/**
 * View binding for a layout with a single text input and a text view.
 */
public final class InputFormBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Must be an EditText or a subclass of it in the layout, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView titleText;

    private InputFormBinding(@NonNull ConstraintLayout root,
                             @NonNull EditText inputField,
                             @NonNull TextView titleText) {
        this.root = root;
        this.inputField = inputField;
        this.titleText = titleText;
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the exception below names the child that was not
        // found.
        int id;
        id = R.id.inputFormField;
        EditText inputField = ViewBindings.findChildViewById(rootView, id);
        if (inputField != null) {
            id = R.id.inputFormTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                return new InputFormBinding((ConstraintLayout) rootView, inputField, titleText);
            }
        }
        // Example: if the field exists but the title does not, id is R.id.inputFormTitle. If the
        // field is missing, the title is never looked up.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
