/*
 * Binds a form layout rooted at a ConstraintLayout: two ShapeTextView buttons, a ShapeEditText,
 * three TextView labels and a ShapeLinearLayout. Unlike the other bindings here, it can also
 * inflate that layout itself. Both inflate overloads end in bind, so inflating and binding share
 * one missing-view check, and either path yields a binding whose fields all refer into the same
 * fresh tree.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;

public final class ShapeFormBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ShapeTextView confirmButton;

    public final ShapeTextView cancelButton;

    public final ShapeEditText inputEditText;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ShapeLinearLayout formLayout;

    public final TextView hintText;

    private ShapeFormBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ShapeTextView confirmButton, @NonNull ShapeTextView cancelButton,
            @NonNull ShapeEditText inputEditText, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull ShapeLinearLayout formLayout,
            @NonNull TextView hintText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.inputEditText = inputEditText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.formLayout = formLayout;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeFormBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build matching LayoutParams for the root, but
        // attachToRoot is always false. With true, the inflater would return parent instead of the
        // new root, so attaching is done by hand below to keep root as the view that gets bound.
        View root = inflater.inflate(R.layout.shapeForm, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a layout lacking a required view is already attached to
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ShapeFormBinding2 bind(@NonNull View view) {
        int id;
        missingId: {
            // The confirm button is searched first; if both buttons are missing, the error names
            // formConfirmButton.
            id = R.id.formConfirmButton;
            ShapeTextView confirmButton = ViewBindings.findChildViewById(view, id);
            if (confirmButton != null) {
                id = R.id.formCancelButton;
                ShapeTextView cancelButton = ViewBindings.findChildViewById(view, id);
                if (cancelButton != null) {
                    id = R.id.formInputEditText;
                    ShapeEditText inputEditText = ViewBindings.findChildViewById(view, id);
                    if (inputEditText != null) {
                        id = R.id.formTitleText;
                        TextView titleText = ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            id = R.id.formSubtitleText;
                            TextView subtitleText = ViewBindings.findChildViewById(view, id);
                            if (subtitleText != null) {
                                id = R.id.formLayout;
                                ShapeLinearLayout formLayout = ViewBindings.findChildViewById(view, id);
                                if (formLayout != null) {
                                    id = R.id.formHintText;
                                    TextView hintText = ViewBindings.findChildViewById(view, id);
                                    if (hintText != null) {
                                        // The ConstraintLayout cast comes only after all seven
                                        // lookups succeed.
                                        return new ShapeFormBinding2((ConstraintLayout) view, confirmButton,
                                                cancelButton, inputEditText, titleText, subtitleText,
                                                formLayout, hintText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with formHintText absent, the first six lookups succeed, id ends as
        // R.id.formHintText, and the message names that id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
