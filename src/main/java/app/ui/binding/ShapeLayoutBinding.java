/*
 * Gives typed access to the shape_layout views: two shape-styled buttons, a shape container, three
 * text views and two icons. Inflation feeds bind, which checks eight ids in a fixed order. The
 * holder is built only when all eight are present; otherwise bind throws with the first absent
 * id's name. Local names in bind differ from the fields they end up in, so the constructor's
 * parameter order decides which view lands in which field.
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

import com.MelnoVel.app.R;

public final class ShapeLayoutBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout actionLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView leftIcon;

    /**
     * Root of the layout, set from the view cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ShapeTextView secondaryButton;

    @NonNull
    public final ShapeTextView primaryButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Positional mapping from bind: item goes to titleText, iconView to leftIcon, iconText to
     * subtitleText, the local titleText to rightIcon and the local subtitleText to footerText.
     * When editing, follow this parameter list rather than the local names.
     */
    private ShapeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView primaryButton, @NonNull ShapeLinearLayout actionLayout, @NonNull ShapeTextView secondaryButton, @NonNull TextView titleText, @NonNull ImageView leftIcon, @NonNull TextView subtitleText, @NonNull ImageView rightIcon, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.footerText = footerText;
        this.leftIcon = leftIcon;
        this.primaryButton = primaryButton;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root comes back from inflation unattached so bind can cast it; a requested
        // attach then needs a non-null parent.
        View root = inflater.inflate(R.layout.shape_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeLayoutBinding bind(@NonNull View rootView) {
        int missingId;
        // The local actionButton is the primary_button view and becomes the primaryButton field.
        ShapeTextView actionButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.primary_button);
        if (actionButton != null) {
            ShapeLinearLayout actionLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, R.id.shape_action_layout);
            if (actionLayout != null) {
                ShapeTextView actionButton2 = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.secondary_button);
                if (actionButton2 != null) {
                    TextView item = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
                    if (item != null) {
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.left_icon);
                        if (iconView != null) {
                            TextView iconText = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
                            if (iconText != null) {
                                // This local named titleText holds the ImageView from right_icon
                                // and becomes rightIcon.
                                ImageView titleText = (ImageView) ViewBindings.findChildViewById(rootView, R.id.right_icon);
                                if (titleText != null) {
                                    // This local named subtitleText holds footer_text and becomes
                                    // footerText.
                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.footer_text);
                                    if (subtitleText != null) {
                                        return new ShapeLayoutBinding((ConstraintLayout) rootView, actionButton, actionLayout, actionButton2, item, iconView, iconText, titleText, subtitleText);
                                    }
                                    missingId = R.id.footer_text;
                                } else {
                                    missingId = R.id.right_icon;
                                }
                            } else {
                                missingId = R.id.subtitle_text;
                            }
                        } else {
                            missingId = R.id.left_icon;
                        }
                    } else {
                        missingId = R.id.title_text;
                    }
                } else {
                    missingId = R.id.secondary_button;
                }
            } else {
                missingId = R.id.shape_action_layout;
            }
        } else {
            missingId = R.id.primary_button;
        }
        // For example, without left_icon the first four lookups succeed and the fifth fails, so
        // the message carries the resource name of left_icon.
        String missingId2 = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
