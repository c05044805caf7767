/*
 * Wraps the content_form layout so callers reach its twenty-one child views through typed final
 * fields instead of repeated lookups. A caller either calls inflate, which inflates the layout and
 * hands the root to bind, or calls bind on a root it already holds. bind looks up each id in a
 * fixed order and stops at the first one that is absent, throwing with that id's resource name.
 * Only when all are found does it run the private constructor, so a returned binding has no null
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import app.R;

public final class ContentFormBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and handed out only through getRoot; bind casts the
     * given root to ConstraintLayout, so a root of another type fails there with
     * ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final TextView titleView;

    public final ImageView iconView;

    /**
     * Bound from R.id.shape_panel, an id that HeaderBinding2 also looks up but as a
     * ShapeLinearLayout; each binding expects the view type its own layout uses under that id.
     */
    public final ShapeConstraintLayout headerLayout;

    public final TextView subtitleView;

    /**
     * nameInput and phoneInput are held here only; this class neither reads nor checks the text in
     * them.
     */
    public final EditText nameInput;

    public final EditText phoneInput;

    public final ShapeTextView submitButton;

    public final TextView priceView;

    public final TextView unitView;

    public final TextView discountView;

    public final TextView stockView;

    public final LinearLayout detailLayout;

    public final ShapeConstraintLayout footerLayout;

    public final TextView noteView;

    public final TextView hintView;

    public final ShapeConstraintLayout actionLayout;

    public final TextView countView;

    /**
     * Bound from R.id.badge_icon, the same id that HeaderBinding2 stores in its iconView.
     */
    public final ImageView badgeView;

    public final TextView dateView;

    public final TextView timeView;

    public final AppCompatTextView statusView;

    /**
     * Private, so bind, after checking every view, is the only way to build an instance; it stores
     * the references as given and does no lookups itself.
     */
    private ContentFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
        @NonNull ImageView iconView, @NonNull ShapeConstraintLayout headerLayout,
        @NonNull TextView subtitleView, @NonNull EditText nameInput, @NonNull EditText phoneInput,
        @NonNull ShapeTextView submitButton, @NonNull TextView priceView, @NonNull TextView unitView,
        @NonNull TextView discountView, @NonNull TextView stockView,
        @NonNull LinearLayout detailLayout, @NonNull ShapeConstraintLayout footerLayout,
        @NonNull TextView noteView, @NonNull TextView hintView,
        @NonNull ShapeConstraintLayout actionLayout, @NonNull TextView countView,
        @NonNull ImageView badgeView, @NonNull TextView dateView, @NonNull TextView timeView,
        @NonNull AppCompatTextView statusView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.subtitleView = subtitleView;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.submitButton = submitButton;
        this.priceView = priceView;
        this.unitView = unitView;
        this.discountView = discountView;
        this.stockView = stockView;
        this.detailLayout = detailLayout;
        this.footerLayout = footerLayout;
        this.noteView = noteView;
        this.hintView = hintView;
        this.actionLayout = actionLayout;
        this.countView = countView;
        this.badgeView = badgeView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentFormBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params that fit
        // parent without adding the view, so inflate returns the layout's own root for bind
        // instead of parent, and attaching stays under this method's control.
        View root = inflater.inflate(R.layout.content_form, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs, so if bind then throws, the view has already
            // been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentFormBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Each step sets id before its lookup, so whichever check fails, id already names the
            // view that was not found.
            id = R.id.form_title;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when the id is absent.
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.form_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.shape_panel;
            ShapeConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.form_subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.form_name_input;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.form_phone_input;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.form_submit;
            ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.form_price;
            TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.form_unit;
            TextView unitView = ViewBindings.findChildViewById(rootView, id);
            if (unitView == null) {
                break missingId;
            }

            id = R.id.form_discount;
            TextView discountView = ViewBindings.findChildViewById(rootView, id);
            if (discountView == null) {
                break missingId;
            }

            id = R.id.form_stock;
            TextView stockView = ViewBindings.findChildViewById(rootView, id);
            if (stockView == null) {
                break missingId;
            }

            id = R.id.form_detail;
            LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.form_footer;
            ShapeConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.form_note;
            TextView noteView = ViewBindings.findChildViewById(rootView, id);
            if (noteView == null) {
                break missingId;
            }

            id = R.id.form_hint;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.form_action;
            ShapeConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.form_count;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = R.id.badge_icon;
            ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.form_date;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.form_time;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.form_status;
            AppCompatTextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeed; the cast requires the given root
            // to be a ConstraintLayout.
            return new ContentFormBinding((ConstraintLayout) rootView, titleView, iconView,
                headerLayout, subtitleView, nameInput, phoneInput, submitButton, priceView,
                unitView, discountView, stockView, detailLayout, footerLayout, noteView, hintView,
                actionLayout, countView, badgeView, dateView, timeView, statusView);
        }
        // Reached only through a break, with id set to the first absent view; getResourceName
        // turns that number into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
