/*
 * Binds a RelativeLayout-rooted tree with three required children: an image, a list and a text
 * view. bind looks them up in that order and stops at the first missing one. It throws a
 * NullPointerException naming that id; otherwise it passes all three to the private constructor.
 * getRoot returns the root, cast to RelativeLayout after every child was found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

/**
 * View binding for a layout combining an image view with a {@link RecyclerView} and a {@link TextView}.
 */
public final class ImageListBinding2 implements ViewBinding {

    /**
     * The view given to bind, exposed only through getRoot with its RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Looked up last. Its absence is reported only when the image and the list were both found.
     */
    @NonNull
    public final TextView emptyText;

    private ImageListBinding2(@NonNull RelativeLayout root,
                              @NonNull ImageView imageView,
                              @NonNull RecyclerView recyclerView,
                              @NonNull TextView emptyText) {
        this.root = root;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @NonNull
    public static ImageListBinding2 bind(@NonNull View rootView) {
        // Reassigned before each of the three lookups, so a failed lookup leaves the id of the
        // missing child here for the message.
        int id;
        id = R.id.imageListImage;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.imageListRecycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.imageListText;
                TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                if (emptyText != null) {
                    return new ImageListBinding2((RelativeLayout) rootView, imageView, recyclerView, emptyText);
                }
            }
        }
        // Example: if the image is missing, id still holds R.id.imageListImage, the list and text
        // are never looked up, and that name is reported.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
