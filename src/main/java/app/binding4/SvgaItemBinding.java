/*
 * Binds an item layout whose root is a RelativeLayout. bind requires six child views, looked up by
 * id in a fixed order: an SVGAImageView, two image views, a TextView and two AppCompatTextViews.
 * The first lookup that returns null stops bind, which then throws a NullPointerException naming
 * that id. When all six are found, the root and the six views go to the private constructor.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SvgaItemBinding implements ViewBinding {
    private final RelativeLayout root;

    /**
     * A view from the SVGAPlayer library, used to show SVGA animations; bind only requires that it
     * exists.
     */
    public final SVGAImageView effectView;

    /**
     * Filled from the view with id R.id.iconLeft, while rightIcon uses R.id.rightIcon.
     */
    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final TextView valueText;

    public final AppCompatTextView primaryText;

    public final AppCompatTextView secondaryText;

    private SvgaItemBinding(RelativeLayout root, SVGAImageView effectView, AppCompatImageView leftIcon, AppCompatImageView rightIcon, TextView valueText, AppCompatTextView primaryText, AppCompatTextView secondaryText) {
        this.root = root;
        this.effectView = effectView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.valueText = valueText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * resource must be the item's root and a RelativeLayout, or the final cast throws
     * ClassCastException after all lookups succeed.
     */
    public static SvgaItemBinding bind(View resource) {
        int id;
        missingId: {
            id = R.id.effectView;
            SVGAImageView effectView = ViewBindings.findChildViewById(resource, id);
            if (effectView != null) {
                // The id here is R.id.iconLeft, so a missing left icon is reported under that
                // name.
                id = R.id.iconLeft;
                AppCompatImageView leftIcon = ViewBindings.findChildViewById(resource, id);
                if (leftIcon != null) {
                    id = R.id.rightIcon;
                    AppCompatImageView rightIcon = ViewBindings.findChildViewById(resource, id);
                    if (rightIcon != null) {
                        id = R.id.valueText;
                        TextView valueText = ViewBindings.findChildViewById(resource, id);
                        if (valueText != null) {
                            id = R.id.primaryText;
                            AppCompatTextView primaryText = ViewBindings.findChildViewById(resource, id);
                            if (primaryText != null) {
                                id = R.id.secondaryText;
                                AppCompatTextView secondaryText = ViewBindings.findChildViewById(resource, id);
                                if (secondaryText != null) {
                                    // Reached only with all six children non-null.
                                    return new SvgaItemBinding((RelativeLayout) resource, effectView, leftIcon, rightIcon, valueText, primaryText, secondaryText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed; for example, if secondaryText is missing, the
        // message ends with R.id.secondaryText's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resource.getResources().getResourceName(id)));
    }
}
