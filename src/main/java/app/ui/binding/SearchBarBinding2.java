/*
 * Binds the layout R.layout.search_bar2, whose root is a LinearLayout, to two text views, a submit
 * button, a split input field and an included toolbar wrapped in its own ToolbarLayoutBinding. The
 * inflate helpers build the layout and pass it to bind, which checks each child in a fixed order
 * and throws on the first one absent, naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.al.open.SplitEditTextView;
import com.hjq.shape.view.ShapeTextView;

import app.binding4.ToolbarLayoutBinding;
import com.MelnoVel.app.R;

public final class SearchBarBinding2 implements ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * controlBar holds the binding made from the view found under control_bar rather than that
     * view itself.
     */
    public final ToolbarLayoutBinding controlBar;
    public final ShapeTextView submitButton;
    public final SplitEditTextView inputField;

    private SearchBarBinding2(LinearLayout rootLayout, TextView titleText, TextView subtitleText, ToolbarLayoutBinding controlBar, ShapeTextView submitButton, SplitEditTextView inputField) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.controlBar = controlBar;
        this.submitButton = submitButton;
        this.inputField = inputField;
    }

    public static SearchBarBinding2 bind(View view) {
        int id = R.id.search_title_text;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.search_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = R.id.control_bar;
                // Only the included container is null-checked here, typed as plain View; its own
                // children are resolved by ToolbarLayoutBinding.bind, and nothing here catches
                // what that call throws.
                View controlBarView = ViewBindings.findChildViewById(view, id);
                if (controlBarView != null) {
                    ToolbarLayoutBinding controlBar = ToolbarLayoutBinding.bind(controlBarView);
                    id = R.id.search_submit_button;
                    ShapeTextView submitButton = ViewBindings.findChildViewById(view, id);
                    if (submitButton != null) {
                        id = R.id.search_input_field;
                        SplitEditTextView inputField = ViewBindings.findChildViewById(view, id);
                        if (inputField != null) {
                            // The root is cast to LinearLayout only after all lookups pass; any
                            // other root type fails here with ClassCastException.
                            return new SearchBarBinding2((LinearLayout) view, titleText, subtitleText, controlBar, submitButton, inputField);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SearchBarBinding2 inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static SearchBarBinding2 inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the inflated root while attaching is done by hand
        // below, so parent must be non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.search_bar2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
