/*
 * Gives typed access to the form_constraint layout, a ConstraintLayout holding a title and icon,
 * two text inputs with an action button, several value, caption, status and count texts, three
 * ShapeConstraintLayout panels, a nested ConstraintLayout, a thumbnail image and further texts.
 * Both inflate overloads inflate R.layout.form_constraint and hand the root to bind. bind resolves
 * twenty child views one id at a time in a fixed order and builds the binding only after all
 * twenty are found. The binding holds only final references to those views and its root, so it
 * adds no state beyond the view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;

/**
 * 包含表單與分組卡片的版面配置
 */
public final class FormConstraintBinding implements ViewBinding {
    /**
     * Holds the same object bind received, cast to ConstraintLayout; callers reach it through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Typed as ShapeConstraintLayout, so the view under first_panel must be that class or a
     * subclass; the same holds for secondPanel and thirdPanel.
     */
    @NonNull
    public final ShapeConstraintLayout firstPanel;

    @NonNull
    public final TextView labelText;

    /**
     * Bound as EditText, so the views under input_one and input_two must be EditText or a subclass
     * for the assignments in bind to succeed.
     */
    @NonNull
    public final EditText inputOne;

    @NonNull
    public final EditText inputTwo;

    /**
     * Typed as ShapeTextView, so whatever sits under action_button must be of that class or a
     * subclass.
     */
    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueTwo;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ShapeConstraintLayout secondPanel;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ShapeConstraintLayout thirdPanel;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView hintText;

    private FormConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                                  @NonNull ImageView iconImage, @NonNull ShapeConstraintLayout firstPanel,
                                  @NonNull TextView labelText, @NonNull EditText inputOne, @NonNull EditText inputTwo,
                                  @NonNull ShapeTextView actionButton, @NonNull TextView valueOne,
                                  @NonNull TextView valueTwo, @NonNull TextView captionText,
                                  @NonNull TextView footerText, @NonNull ShapeConstraintLayout secondPanel,
                                  @NonNull TextView statusText, @NonNull TextView countText,
                                  @NonNull ShapeConstraintLayout thirdPanel, @NonNull ConstraintLayout contentLayout,
                                  @NonNull ImageView thumbImage, @NonNull TextView subtitleText,
                                  @NonNull TextView detailText, @NonNull TextView hintText) {
        this.root = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.firstPanel = firstPanel;
        this.labelText = labelText;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.actionButton = actionButton;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.captionText = captionText;
        this.footerText = footerText;
        this.secondPanel = secondPanel;
        this.statusText = statusText;
        this.countText = countText;
        this.thirdPanel = thirdPanel;
        this.contentLayout = contentLayout;
        this.thumbImage = thumbImage;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FormConstraintBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent; the caller is responsible for adding getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormConstraintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot stays false so inflate returns the form's own root. With true it would
        // return parent, and bind would then try to cast parent to ConstraintLayout.
        View root = inflater.inflate(R.layout.form_constraint, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so a non-null parent is required whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormConstraintBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Lookups run in the order the constructor takes its arguments, and only the first absent
        // view is reported. For example, with both value_two and hint_text missing, the message
        // names value_two.
        missingId: {
            id = R.id.title_text;
            // findChildViewById is generic, so its result is cast to TextView at this assignment.
            // A view of an unrelated class under title_text throws ClassCastException rather than
            // breaking out.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.first_panel;
            ShapeConstraintLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
            if (firstPanel == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.input_one;
            EditText inputOne = ViewBindings.findChildViewById(rootView, id);
            if (inputOne == null) {
                break missingId;
            }

            id = R.id.input_two;
            EditText inputTwo = ViewBindings.findChildViewById(rootView, id);
            if (inputTwo == null) {
                break missingId;
            }

            id = R.id.action_button;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.value_one;
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = R.id.value_two;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.second_panel;
            ShapeConstraintLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.third_panel;
            ShapeConstraintLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
            if (thirdPanel == null) {
                break missingId;
            }

            // The search covers only the children of rootView, so content_layout must name a
            // nested ConstraintLayout. The same id on the root itself would not be found and would
            // break out here.
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.thumb_image;
            ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // All twenty lookups have succeeded at this point. The root cast requires a
            // ConstraintLayout root; otherwise it throws ClassCastException instead of the
            // exception below.
            return new FormConstraintBinding((ConstraintLayout) rootView, titleText, iconImage, firstPanel,
                    labelText, inputOne, inputTwo, actionButton, valueOne, valueTwo, captionText, footerText,
                    secondPanel, statusText, countText, thirdPanel, contentLayout, thumbImage, subtitleText,
                    detailText, hintText);
        }
        // This is reached only through a break, where id holds the failing lookup's id.
        // getResourceName turns that id into a readable package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
