/*
 * Holds typed references to the views of the edit_panel layout, so callers can reach them without
 * repeated id lookups. Both inflate overloads build the view tree and hand it to bind. bind looks
 * up each required child by id in a fixed order and passes them all to the private constructor
 * only when every lookup succeeds. A missing child stops the sequence at once and becomes a
 * NullPointerException naming that id's resource. The toolbar child is not kept as a bare view but
 * wrapped in its own ToolbarLayoutBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding4.ToolbarLayoutBinding;
import com.MelnoVel.app.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.opensource.svgaplayer.SVGAImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditPanelBinding implements ViewBinding {

    @NonNull
    public final ShapeEditText inputField;

    @NonNull
    public final ImageView imageView;

    /**
     * Nested binding built from the child with id toolbar, so the included layout's views are
     * reached through this object rather than through fields here.
     */
    @NonNull
    public final ToolbarLayoutBinding includedBar;

    @NonNull
    public final AppCompatTextView labelView;

    @NonNull
    public final TextView badgeView;

    @NonNull
    public final TextView titleView;

    /**
     * Root of the bound tree, kept private and handed out by getRoot with the narrower
     * LinearLayout type; bind's cast guarantees it is one.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeTextView shapeButton;

    @NonNull
    public final SVGAImageView svgaView;

    /**
     * Parameters follow the lookup order in bind, not the field order, and three of them are
     * TextView or a subtype, so swapping two positions still compiles but binds the wrong views;
     * keep this list and the call in bind in step.
     */
    private EditPanelBinding(@NonNull LinearLayout root, @NonNull TextView titleView,
            @NonNull ShapeTextView shapeButton, @NonNull ImageView imageView,
            @NonNull RelativeLayout contentLayout,
            @NonNull ShapeEditText inputField, @NonNull ToolbarLayoutBinding includedBar,
            @NonNull AppCompatTextView labelView, @NonNull RecyclerView recyclerView,
            @NonNull SVGAImageView svgaView, @NonNull TextView badgeView) {
        this.root = root;
        this.titleView = titleView;
        this.shapeButton = shapeButton;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.inputField = inputField;
        this.includedBar = includedBar;
        this.labelView = labelView;
        this.recyclerView = recyclerView;
        this.svgaView = svgaView;
        this.badgeView = badgeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container until some
        // caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the root's layout params are generated
        // from parent; when attachToParent is true parent must be non-null, or the addView below
        // fails.
        View root = inflater.inflate(R.layout.edit_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditPanelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before each lookup, so after a break it still holds the failing one: if
        // edit_title and shape_button resolve but edit_image is missing, the third break leaves id
        // at R.id.edit_image, and that name is reported even if later views are missing too.
        missingId: {
            id = R.id.edit_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.shape_button;
            ShapeTextView shapeButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (shapeButton == null) {
                break missingId;
            }

            id = R.id.edit_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.input_field;
            ShapeEditText inputField = (ShapeEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Fetched as a plain View and null-checked before ToolbarLayoutBinding.bind sees it,
            // so an absent include is reported here under the toolbar id.
            View includedBar = ViewBindings.findChildViewById(rootView, id);
            if (includedBar == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding_includedBar = ToolbarLayoutBinding.bind(includedBar);

            id = R.id.label;
            AppCompatTextView labelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.svga_view;
            SVGAImageView svgaView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            id = R.id.corner_text;
            TextView badgeView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null; the cast needs the layout's
            // root to be a LinearLayout, and each earlier cast needs its view to be of the named
            // class, or a ClassCastException is thrown instead.
            return new EditPanelBinding((LinearLayout) rootView, titleView, shapeButton, imageView,
                    contentLayout, inputField, binding_includedBar, labelView, recyclerView,
                    svgaView, badgeView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // this line runs only after some lookup has broken out of the block.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
