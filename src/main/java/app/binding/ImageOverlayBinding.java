/*
 * Binds a RelativeLayout that holds three overlay images, for a layout the caller has already
 * inflated. bind casts the root, then finds the three ImageView children in order, and returns the
 * binding only when all three exist.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class ImageOverlayBinding implements ViewBinding {
    private final RelativeLayout root;
    public final RelativeLayout layout;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;

    private ImageOverlayBinding(
        RelativeLayout root,
        RelativeLayout layout,
        ImageView imageView1,
        ImageView imageView2,
        ImageView imageView3
    ) {
        this.root = root;
        this.layout = layout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ImageOverlayBinding bind(View view) {
        // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException before any id is checked.
        RelativeLayout layout = (RelativeLayout) view;
        int id = R.id.overlayImage1;
        ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView1 != null) {
            id = R.id.overlayImage2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.overlayImage3;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    // root and layout receive the same object, so both that field and getRoot
                    // return the one root view.
                    return new ImageOverlayBinding(layout, layout, imageView1, imageView2, imageView3);
                }
            }
        }
        // A null view passes the cast and fails the first lookup, then throws NullPointerException
        // from view.getResources().
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
