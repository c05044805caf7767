/*
 * Binds a layout that holds a back button, an icon, a list and a footer, and can also inflate that
 * layout itself. inflate creates the view tree from R.layout.image_button_list and passes it to
 * bind. bind finds each child by ID and throws a NullPointerException naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class ImageButtonListBinding implements ViewBinding {
    private final RelativeLayout rootLayout;
    public final ImageButton backButton;
    public final AppCompatImageView iconImage;
    public final RelativeLayout headerLayout;
    public final RecyclerView listView;
    public final RelativeLayout footerLayout;

    private ImageButtonListBinding(RelativeLayout relativeLayout, ImageButton imageButton, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout2, RecyclerView recyclerView, RelativeLayout relativeLayout3) {
        this.rootLayout = relativeLayout;
        this.backButton = imageButton;
        this.iconImage = appCompatImageView;
        this.headerLayout = relativeLayout2;
        this.listView = recyclerView;
        this.footerLayout = relativeLayout3;
    }

    /**
     * The root cast sits between the icon and list lookups, so a root that is not a RelativeLayout
     * throws ClassCastException before list_view or footer_layout are checked.
     */
    public static ImageButtonListBinding bind(View view) {
        int id = R.id.back_button;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.icon_image;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                // the root view itself also serves as the header layout
                RelativeLayout relativeLayout = (RelativeLayout) view;
                id = R.id.list_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.footer_layout;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (relativeLayout2 != null) {
                        // relativeLayout fills both the root and the header position, so getRoot()
                        // and headerLayout return the same object.
                        return new ImageButtonListBinding(relativeLayout, imageButton, appCompatImageView, relativeLayout, recyclerView, relativeLayout2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ImageButtonListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, since addView is called on it.
     */
    public static ImageButtonListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with the parent but with attachToRoot false lets the inflater build layout
        // params from viewGroup while still returning the layout's own root, which bind needs;
        // attaching happens separately below.
        View inflate = layoutInflater.inflate(R.layout.image_button_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
