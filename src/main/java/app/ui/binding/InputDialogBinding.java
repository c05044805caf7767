/*
 * Binds a LinearLayout-rooted layout to two TextViews and one EditText so callers can reach them
 * as fields. bind looks them up in order (label, hint, then input) and throws on the first one
 * missing. It inflates nothing, so the caller supplies a view already built from the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 输入窗口布局的最小视图绑定。
 */
public final class InputDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public static InputDialogBinding bind(@NonNull View view) {
        // Left at the last id tried, which is the missing one when control falls through to the
        // throw.
        int id;
        id = R.id.input_dialog_label_text;
        TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelText != null) {
            id = R.id.input_dialog_hint_text;
            TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
            if (hintText != null) {
                id = R.id.input_dialog_input_edit;
                EditText inputEdit = (EditText) ViewBindings.findChildViewById(view, id);
                if (inputEdit != null) {
                    // The passed view becomes the root and must be a LinearLayout, or the cast
                    // throws.
                    return new InputDialogBinding((LinearLayout) view, labelText, hintText,
                    inputEdit);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private InputDialogBinding(@NonNull LinearLayout rootLayout, @NonNull TextView labelText,
                               @NonNull TextView hintText, @NonNull EditText inputEdit) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.hintText = hintText;
        this.inputEdit = inputEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
