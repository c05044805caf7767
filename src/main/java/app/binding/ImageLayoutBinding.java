/*
 * Binds a ConstraintLayout-rooted tree that needs three children: an image, a nested
 * ConstraintLayout and a view of any class. bind looks them up in that order and stops at the
 * first one missing. It then throws a NullPointerException naming the missing id, or else builds
 * the holder whose getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

/**
 * View binding for a layout containing an {@link ImageView}, a child container and a plain view.
 */
public final class ImageLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    /**
     * A nested ConstraintLayout, separate from the root. Both share a type, but root is exposed
     * only through getRoot.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Declared as plain View, so any view class with this id is accepted without a cast error.
     */
    @NonNull
    public final View footerView;

    private ImageLayoutBinding(@NonNull ConstraintLayout root,
                               @NonNull ImageView imageView,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull View footerView) {
        this.root = root;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
    }

    @NonNull
    public static ImageLayoutBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when bind fails it names the last id it tried.
        int id;
        id = R.id.imageLayoutImage;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.imageLayoutContent;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.imageLayoutFooter;
                View footerView = ViewBindings.findChildViewById(rootView, id);
                if (footerView != null) {
                    return new ImageLayoutBinding((ConstraintLayout) rootView, imageView, contentLayout, footerView);
                }
            }
        }
        // Example: if the image and content are found but the footer is missing, id is
        // R.id.imageLayoutFooter and that name is reported.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
