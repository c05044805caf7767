/*
 * Wraps an already-inflated stats view tree and holds typed references to three stat rows, a
 * summary block and a footnote. There is no inflate method here, so callers inflate the layout
 * themselves and pass its root to bind. bind looks up ten children by id in a fixed order and
 * hands them to the private constructor once all are found. The first missing child stops the
 * lookups and is reported in a NullPointerException by resource name. Every field is final and set
 * once, so the binding keeps the view references it got at bind time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.MelnoVel.app.R;
import com.melnovel.common.view.NumberTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NumberStatsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout firstStatLayout;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final TextView footnoteView;

    @NonNull
    public final TextView summaryLabel;

    @NonNull
    public final NumberTextView summaryValue;

    @NonNull
    public final NumberTextView thirdStatValue;

    @NonNull
    public final LinearLayout secondStatLayout;

    @NonNull
    public final NumberTextView secondStatValue;

    @NonNull
    public final NumberTextView firstStatValue;

    @NonNull
    public final LinearLayout thirdStatLayout;

    /**
     * Root of the bound tree, returned by getRoot; bind casts rootView to LinearLayout, so a root
     * of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Pairs each stat layout with its value view, in the same order as the lookups in bind;
     * several neighbouring parameters share a type, so a swapped argument in the call below would
     * compile and bind the wrong view.
     */
    private NumberStatsBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout firstStatLayout, @NonNull NumberTextView firstStatValue,
            @NonNull LinearLayout secondStatLayout, @NonNull NumberTextView secondStatValue,
            @NonNull LinearLayout thirdStatLayout, @NonNull NumberTextView thirdStatValue,
            @NonNull ConstraintLayout summaryLayout, @NonNull TextView summaryLabel,
            @NonNull NumberTextView summaryValue, @NonNull TextView footnoteView) {
        this.root = root;
        this.firstStatLayout = firstStatLayout;
        this.firstStatValue = firstStatValue;
        this.secondStatLayout = secondStatLayout;
        this.secondStatValue = secondStatValue;
        this.thirdStatLayout = thirdStatLayout;
        this.thirdStatValue = thirdStatValue;
        this.summaryLayout = summaryLayout;
        this.summaryLabel = summaryLabel;
        this.summaryValue = summaryValue;
        this.footnoteView = footnoteView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NumberStatsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each stat's layout is looked up before its value, and all three stats before the summary
        // views; when several views are missing, only the first in this order is reported, so
        // second_stat_layout is named ahead of summary_value.
        missingId: {
            id = R.id.first_stat_layout;
            LinearLayout firstStatLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstStatLayout == null) {
                break missingId;
            }

            id = R.id.first_stat_value;
            NumberTextView firstStatValue = (NumberTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstStatValue == null) {
                break missingId;
            }

            id = R.id.second_stat_layout;
            LinearLayout secondStatLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondStatLayout == null) {
                break missingId;
            }

            id = R.id.second_stat_value;
            NumberTextView secondStatValue = (NumberTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondStatValue == null) {
                break missingId;
            }

            id = R.id.third_stat_layout;
            LinearLayout thirdStatLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdStatLayout == null) {
                break missingId;
            }

            id = R.id.third_stat_value;
            NumberTextView thirdStatValue = (NumberTextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdStatValue == null) {
                break missingId;
            }

            id = R.id.summary_layout;
            ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = R.id.summary_label;
            TextView summaryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (summaryLabel == null) {
                break missingId;
            }

            id = R.id.summary_value;
            NumberTextView summaryValue = (NumberTextView) ViewBindings.findChildViewById(rootView, id);
            if (summaryValue == null) {
                break missingId;
            }

            // footnoteView takes the view whose id is info_text; the field name and the id differ,
            // so search by the id when tracing this view in the layout.
            id = R.id.info_text;
            TextView footnoteView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footnoteView == null) {
                break missingId;
            }

            // Only reached after all ten lookups returned non-null views, so every field of the
            // new binding is set.
            return new NumberStatsBinding((LinearLayout) rootView, firstStatLayout, firstStatValue,
                    secondStatLayout, secondStatValue, thirdStatLayout, thirdStatValue,
                    summaryLayout, summaryLabel, summaryValue, footnoteView);
        }
        // id holds the last value assigned before the break, which is the first view that could
        // not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
