/*
 * Gives typed access to the header_2 layout. inflate inflates it, optionally adds it to a parent,
 * and passes the root to bind; bind can also be called directly on a root already in hand. bind
 * fetches seven views by id in a fixed order, leaves at the first one it cannot find and throws
 * with that id's resource name, and only after that calls the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import app.R;

/**
 * Holds the views of the header_2 layout. All seven fields are non-null once bind returns.
 */
public final class HeaderBinding2 implements ViewBinding {
    /**
     * Private; getRoot returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final TextView titleView;

    /**
     * Filled from R.id.shape_panel, which ContentFormBinding reads as a ShapeConstraintLayout;
     * here the view under that id must be a ShapeLinearLayout, or the assignment in bind fails
     * with ClassCastException.
     */
    public final ShapeLinearLayout panelLayout;

    public final ShapeTextView actionButton;

    public final TextView fieldOne;

    public final TextView fieldTwo;

    public final TextView fieldThree;

    /**
     * Filled from R.id.badge_icon, the same id ContentFormBinding stores in badgeView.
     */
    public final ImageView iconView;

    private HeaderBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
        @NonNull ShapeLinearLayout panelLayout, @NonNull ShapeTextView actionButton,
        @NonNull TextView fieldOne, @NonNull TextView fieldTwo, @NonNull TextView fieldThree,
        @NonNull ImageView iconView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.panelLayout = panelLayout;
        this.actionButton = actionButton;
        this.fieldOne = fieldOne;
        this.fieldTwo = fieldTwo;
        this.fieldThree = fieldThree;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the header's own root, which
        // bind needs. Attaching is done by hand below when asked for, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.header_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.header_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.shape_panel;
            ShapeLinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = R.id.header_action;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.header_field_one;
            TextView fieldOne = ViewBindings.findChildViewById(rootView, id);
            if (fieldOne == null) {
                break missingId;
            }

            id = R.id.header_field_two;
            TextView fieldTwo = ViewBindings.findChildViewById(rootView, id);
            if (fieldTwo == null) {
                break missingId;
            }

            id = R.id.header_field_three;
            TextView fieldThree = ViewBindings.findChildViewById(rootView, id);
            if (fieldThree == null) {
                break missingId;
            }

            id = R.id.badge_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed.
            return new HeaderBinding2((ConstraintLayout) rootView, titleView, panelLayout,
                actionButton, fieldOne, fieldTwo, fieldThree, iconView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
