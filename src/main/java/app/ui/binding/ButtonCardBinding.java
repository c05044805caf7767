/*
 * Binds the views of the button_card layout to typed fields, so callers reach each child without
 * doing their own lookups. inflate and inflateWithParent build the tree from R.layout.button_card
 * and pass its root to bind. bind looks up six children by ID in a fixed order and wraps them with
 * the root. getRoot returns that root, and a binding exists only when every child was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class ButtonCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Bound from R.id.card_action_icon, not from an ID named after the field.
     */
    public final ImageView actionIcon;
    public final Button actionButton;
    public final AppCompatImageView argbPreviewIcon;
    public final AppCompatImageView colorPreviewIcon;
    public final TextView heroSubtitle;
    public final TextView heroTitle;

    private ButtonCardBinding(ConstraintLayout constraintLayout, ImageView imageView, Button button,
            AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
            TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.actionIcon = imageView;
        this.actionButton = button;
        this.argbPreviewIcon = appCompatImageView;
        this.colorPreviewIcon = appCompatImageView2;
        this.heroSubtitle = textView;
        this.heroTitle = textView2;
    }

    /**
     * Each lookup is nested inside the previous one's success, so the first missing ID reaches the
     * throw with id still set to it. Example: if card_action_icon and action_button are found but
     * argb_preview_icon is not, the message ends with the resource name of argb_preview_icon, and
     * the later IDs are never searched. The root is taken by cast only after all six lookups
     * succeed, so a root that is not a ConstraintLayout fails with ClassCastException rather than
     * the missing-view error.
     */
    public static ButtonCardBinding bind(View view) {
        // Holds the ID looked up last, reported when that view is missing.
        int id = R.id.card_action_icon;
        ImageView view2 = ViewBindings.findChildViewById(view, id);
        if (view2 != null) {
            id = R.id.action_button;
            Button view3 = ViewBindings.findChildViewById(view, id);
            if (view3 != null) {
                id = R.id.argb_preview_icon;
                AppCompatImageView view4 = ViewBindings.findChildViewById(view, id);
                if (view4 != null) {
                    id = R.id.color_preview_icon;
                    AppCompatImageView view5 = ViewBindings.findChildViewById(view, id);
                    if (view5 != null) {
                        id = R.id.hero_subtitle;
                        TextView view6 = ViewBindings.findChildViewById(view, id);
                        if (view6 != null) {
                            id = R.id.hero_title;
                            TextView view7 = ViewBindings.findChildViewById(view, id);
                            if (view7 != null) {
                                return new ButtonCardBinding((ConstraintLayout) view, view2, view3, view4, view5, view6, view7);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ButtonCardBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, root-level layout_ attributes in the XML are dropped because there
        // is no container to build LayoutParams from.
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that inflate returns the new root rather than the
     * parent, and the parent only supplies LayoutParams. The view is added by hand when z is true,
     * so z true needs a non-null viewGroup.
     */
    public static ButtonCardBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.button_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
