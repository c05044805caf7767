/*
 * Exposes two LinearLayout rows and three TextViews under a LinearLayout root, collected by bind
 * from a view the caller has already inflated. bind checks the five ids in order and stops with a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class StatsRowBinding implements ViewBinding {
    /**
     * The view given to bind, which must be a LinearLayout for the cast to succeed.
     */
    private final LinearLayout root;

    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final TextView title;

    public final TextView subtitle;

    public final TextView value;

    private StatsRowBinding(LinearLayout root, LinearLayout firstRow, LinearLayout secondRow, TextView title,
            TextView subtitle, TextView value) {
        this.root = root;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
    }

    public static StatsRowBinding bind(View rootView) {
        // id holds the lookup in progress. Example: if subtitle is missing, the message names
        // R.id.subtitle and value is never searched.
        int id = R.id.firstRow;
        LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstRow != null) {
            id = R.id.secondRow;
            LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondRow != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.subtitle;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        id = R.id.value;
                        TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (value != null) {
                            // Reached only after all five lookups returned non-null views.
                            return new StatsRowBinding((LinearLayout) rootView, firstRow, secondRow, title, subtitle, value);
                        }
                    }
                }
            }
        }
        // The one failure exit, naming the last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Get the root view for this ViewBinding.
     * @return Root view.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
