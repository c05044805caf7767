/*
 * Wraps the choiceItem layout, collecting ten required child views and one nested binding into
 * final fields. bind looks up each id in a fixed order, stops at the first one that is missing,
 * and throws a NullPointerException with that id's resource name. The toolbarLayout container is
 * turned into its own binding as soon as it is found, before the remaining lookups run. The
 * inflate overloads build the tree from R.layout.choiceItem and finish by calling bind on its
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding4.ToolbarLayoutBinding;
import com.MelnoVel.app.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * Typed references to the choiceItem layout. The view with R.id.toolbarLayout is exposed as a nested
 * ToolbarLayoutBinding.
 */
public final class ChoiceItemBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout. A root of another type fails at that cast.
     */
    private final LinearLayout root;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final ImageView leadingImage;

    public final ImageView statusImage;

    public final TextView tertiaryText;

    /**
     * Holds the ToolbarLayoutBinding built from the view with R.id.toolbarLayout, not that view
     * itself.
     */
    public final ToolbarLayoutBinding headerSection;

    /**
     * Must be a ShapeTextView. A plain TextView carrying R.id.metaText fails at the cast in bind.
     */
    public final ShapeTextView metaText;

    public final CheckBox selectCheck;

    public final ImageView actionImage;

    /**
     * Private and called only from bind, after every view argument has been checked for null.
     */
    private ChoiceItemBinding(LinearLayout root, TextView titleText, TextView messageText, TextView primaryText,
            TextView secondaryText, ImageView leadingImage, ImageView statusImage, TextView tertiaryText,
            ToolbarLayoutBinding headerSection, ShapeTextView metaText, CheckBox selectCheck, ImageView actionImage) {
        this.root = root;
        this.titleText = titleText;
        this.messageText = messageText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.leadingImage = leadingImage;
        this.statusImage = statusImage;
        this.tertiaryText = tertiaryText;
        this.headerSection = headerSection;
        this.metaText = metaText;
        this.selectCheck = selectCheck;
        this.actionImage = actionImage;
    }

    public static ChoiceItemBinding bind(View rootView) {
        // id tracks the lookup in progress, so the final throw can name it. Example: if
        // statusImage is missing, the message names R.id.statusImage, and tertiaryText and
        // everything after it are never searched.
        int id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.messageText;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
                id = R.id.primaryText;
                TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (primaryText != null) {
                    id = R.id.secondaryText;
                    TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (secondaryText != null) {
                        id = R.id.leadingImage;
                        ImageView leadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (leadingImage != null) {
                            id = R.id.statusImage;
                            ImageView statusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (statusImage != null) {
                                id = R.id.tertiaryText;
                                TextView tertiaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tertiaryText != null) {
                                    id = R.id.toolbarLayout;
                                    // Kept as a plain View because only the nested binding uses
                                    // it. The binding built from it, and not this view, is what
                                    // goes into headerSection.
                                    View headerSection = ViewBindings.findChildViewById(rootView, id);
                                    if (headerSection != null) {
                                        // Bound at once, so the nested binding's own lookups run
                                        // before metaText, selectCheck and actionImage are
                                        // checked.
                                        ToolbarLayoutBinding toolbarsHeaderContainer = ToolbarLayoutBinding.bind(headerSection);
                                        id = R.id.metaText;
                                        ShapeTextView metaText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (metaText != null) {
                                            id = R.id.selectCheck;
                                            CheckBox selectCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                            if (selectCheck != null) {
                                                id = R.id.actionImage;
                                                ImageView actionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (actionImage != null) {
                                                    // Every field is non-null here. The root cast to
                                                    // LinearLayout is the last check that can fail.
                                                    return new ChoiceItemBinding((LinearLayout) rootView, titleText, messageText, primaryText, secondaryText, leadingImage, statusImage, tertiaryText, toolbarsHeaderContainer, metaText, selectCheck, actionImage);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check. The message carries the full resource name of the
        // last id assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ChoiceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChoiceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned View is the layout root that bind expects.
        // With a non-null parent, that parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.choiceItem, parent, false);
        // A true flag with a null parent fails at addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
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
