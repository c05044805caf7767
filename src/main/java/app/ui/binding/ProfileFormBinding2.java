/*
 * Gives typed access to the twenty required child views of the profile_form layout, whose root is
 * a ConstraintLayout. Callers either inflate through one of the two inflate overloads or pass an
 * existing tree to bind. Both routes end in bind, which resolves each child by id in a fixed order
 * and builds the binding only when none is missing. Fields are final and public, so screen code
 * reads them directly and can count on them being non-null. A missing child ends the lookups and
 * raises a NullPointerException naming the first absent id.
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

import com.MelnoVel.app.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileFormBinding2 implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout agreementPanel;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final AppCompatTextView badgeView;

    @NonNull
    public final LinearLayout bottomRow;

    @NonNull
    public final ShapeConstraintLayout avatarPanel;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView genderView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final ImageView iconView;

    /**
     * One of two EditText fields; the binding holds only the view, so any text the user typed must
     * be read from it directly when needed.
     */
    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView nicknameView;

    /**
     * Root of the inflated form, exposed through getRoot; bind casts rootView to ConstraintLayout,
     * so the layout's root must be that type or a subclass.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final ShapeTextView submitButton;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ShapeConstraintLayout topPanel;

    @NonNull
    public final TextView tipView;

    /**
     * Twenty-one positional parameters in lookup order, ten of them plain TextView, so a reordered
     * argument in bind would compile and silently bind the wrong text view; when adding a view,
     * change the field, this list and the call in bind together.
     */
    private ProfileFormBinding2(@NonNull ConstraintLayout root, @NonNull TextView titleView,
            @NonNull ImageView iconView, @NonNull ShapeConstraintLayout topPanel,
            @NonNull TextView subtitleView, @NonNull EditText nameInput,
            @NonNull EditText phoneInput, @NonNull ShapeTextView submitButton,
            @NonNull TextView hintView, @NonNull TextView priceView, @NonNull TextView countView,
            @NonNull TextView dateView, @NonNull LinearLayout bottomRow,
            @NonNull ShapeConstraintLayout avatarPanel, @NonNull TextView nicknameView,
            @NonNull TextView genderView, @NonNull ShapeConstraintLayout agreementPanel,
            @NonNull ImageView arrowIcon, @NonNull TextView tipView, @NonNull TextView footerView,
            @NonNull AppCompatTextView badgeView) {
        this.root = root;
        this.titleView = titleView;
        this.iconView = iconView;
        this.topPanel = topPanel;
        this.subtitleView = subtitleView;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.submitButton = submitButton;
        this.hintView = hintView;
        this.priceView = priceView;
        this.countView = countView;
        this.dateView = dateView;
        this.bottomRow = bottomRow;
        this.avatarPanel = avatarPanel;
        this.nicknameView = nicknameView;
        this.genderView = genderView;
        this.agreementPanel = agreementPanel;
        this.arrowIcon = arrowIcon;
        this.tipView = tipView;
        this.footerView = footerView;
        this.badgeView = badgeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root has no container layout params until a
        // caller attaches it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileFormBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent while leaving the attach decision to the check below.
        View root = inflater.inflate(R.layout.profile_form, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileFormBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each id is stored before its lookup, so a break leaves the failing one behind: if
        // form_title through phone_input resolve but submit_button is missing, the seventh break
        // leaves id at R.id.submit_button, and that name is reported whatever is missing later.
        missingId: {
            id = R.id.form_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.form_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.top_panel;
            ShapeConstraintLayout topPanel = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = R.id.form_subtitle;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.name_input;
            EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.phone_input;
            EditText phoneInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.submit_button;
            ShapeTextView submitButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hintView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.form_price;
            TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.form_count;
            TextView countView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = R.id.date;
            TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.bottom_row;
            LinearLayout bottomRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomRow == null) {
                break missingId;
            }

            id = R.id.avatar_panel;
            ShapeConstraintLayout avatarPanel = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (avatarPanel == null) {
                break missingId;
            }

            // nicknameView is bound to the view with id info_text, not to an id of its own name,
            // so the layout must keep info_text on this TextView.
            id = R.id.info_text;
            TextView nicknameView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nicknameView == null) {
                break missingId;
            }

            id = R.id.gender;
            TextView genderView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (genderView == null) {
                break missingId;
            }

            id = R.id.agreement_panel;
            ShapeConstraintLayout agreementPanel = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (agreementPanel == null) {
                break missingId;
            }

            id = R.id.arrow_icon;
            ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tipView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.form_footer;
            TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The cast needs the view with id badge to be an AppCompatTextView or a subclass; a
            // view of another class gives a ClassCastException rather than the missing-view
            // message.
            id = R.id.badge;
            AppCompatTextView badgeView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            // Reached only after all twenty lookups returned non-null, so the new binding never
            // holds a null field.
            return new ProfileFormBinding2((ConstraintLayout) rootView, titleView, iconView,
                    topPanel, subtitleView, nameInput, phoneInput, submitButton, hintView,
                    priceView, countView, dateView, bottomRow, avatarPanel, nicknameView,
                    genderView, agreementPanel, arrowIcon, tipView, footerView, badgeView);
        }
        // The message names the resource of the first id in lookup order that had no matching
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
