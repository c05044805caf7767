/*
 * Binds the row_item layout, whose root is a RelativeLayout, to ten child views held in final
 * public fields. The inflate overloads create the view from R.layout.row_item and pass it to bind,
 * and bind can also wrap a view inflated elsewhere. bind resolves the children in a fixed order
 * and throws on the first missing one. An instance therefore exists only when all ten were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 行内容项视图绑定。
 */
public final class RowItemBinding implements ViewBinding {
    /**
     * Root passed to bind and returned by getRoot. It is not the same view as rowLayout, which is
     * a child found by id.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView labelText;

    /**
     * A RelativeLayout child found under row_item_row_layout; it is one of three RelativeLayout
     * children, along with bottomLayout and endLayout.
     */
    @NonNull
    public final RelativeLayout rowLayout;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView footText;

    @NonNull
    public final RelativeLayout endLayout;

    @NonNull
    public static RowItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so layout params the root would take from a
        // parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowItemBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the row_item root, not the parent; bind
        // needs that root to search its children.
        View root = inflater.inflate(R.layout.row_item, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        // The view is added before bind, so a failed bind leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowItemBinding bind(@NonNull View view) {
        // Updated before each of the ten lookups so that the throw below reports the one that
        // failed.
        int id;
        id = R.id.row_item_icon_image;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
        // Nested so that the search stops at the first null. For example, if row_item_right_icon
        // is missing, id holds that value after the seventh lookup, and the bottom, foot and end
        // lookups are skipped.
        if (iconImage != null) {
            id = R.id.row_item_content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = R.id.row_item_label_text;
                TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
                if (labelText != null) {
                    id = R.id.row_item_row_layout;
                    RelativeLayout rowLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (rowLayout != null) {
                        id = R.id.row_item_value_text;
                        TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (valueText != null) {
                            id = R.id.row_item_left_icon;
                            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (leftIcon != null) {
                                id = R.id.row_item_right_icon;
                                ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (rightIcon != null) {
                                    id = R.id.row_item_bottom_layout;
                                    RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                    if (bottomLayout != null) {
                                        id = R.id.row_item_foot_text;
                                        TextView footText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (footText != null) {
                                            id = R.id.row_item_end_layout;
                                            RelativeLayout endLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                            if (endLayout != null) {
                                                // The root is cast to RelativeLayout, so a root of
                                                // another type throws ClassCastException here even
                                                // though every child was found.
                                                return new RowItemBinding((RelativeLayout) view,
                                                iconImage, contentLayout, labelText, rowLayout, valueText, leftIcon, rightIcon,
                                                bottomLayout, footText, endLayout);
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
        // getResourceName converts the int id into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Private; bind is the only caller, and it passes views it has already null-checked.
     */
    private RowItemBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView iconImage,
                           @NonNull ConstraintLayout contentLayout, @NonNull TextView labelText,
                           @NonNull RelativeLayout rowLayout, @NonNull TextView valueText,
                           @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
                           @NonNull RelativeLayout bottomLayout, @NonNull TextView footText,
                           @NonNull RelativeLayout endLayout) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.rowLayout = rowLayout;
        this.valueText = valueText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bottomLayout = bottomLayout;
        this.footText = footText;
        this.endLayout = endLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
