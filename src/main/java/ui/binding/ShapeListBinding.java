/*
 * Binds a layout whose root is a LinearLayout holding a ShapeLinearLayout, a title, an icon and a
 * RecyclerView. Only bind is provided, so the caller inflates the layout. bind checks the four
 * children in order and throws naming the first one missing. Otherwise it casts the root to
 * LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;

import com.MelnoVel.app.R;

public final class ShapeListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeLinearLayout shapeLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView listView;

    private ShapeListBinding(@NonNull LinearLayout rootView,
                             @NonNull ShapeLinearLayout shapeLayout, @NonNull TextView titleText,
                             @NonNull ImageView iconImage, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.shapeLayout = shapeLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.listView = listView;
    }

    /**
     * The return type is narrowed to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout or a subclass of it for the final cast to succeed.
     */
    @NonNull
    public static ShapeListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId:
        {
            // The shape layout is a descendant found by id and is separate from the root, even
            // though both are linear layouts.
            id = R.id.shape_layout;
            ShapeLinearLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeLayout == null) {
                break missingId;
            }

            id = R.id.shape_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.shape_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.shape_list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            return new ShapeListBinding((LinearLayout) rootView, shapeLayout, titleText, iconImage, listView);
        }
        // For example, if shape_layout and shape_title_text are found but shape_icon_image is not,
        // the message names shape_icon_image and the list view is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
