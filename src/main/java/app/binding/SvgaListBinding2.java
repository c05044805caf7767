/*
 * Binds a LinearLayout-rooted tree to an SVGA animation view and a list. bind looks up the
 * animation view first and then the list. It throws a NullPointerException naming the first
 * missing id, or else builds the holder, whose getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.MelnoVel.app.R;

/**
 * View binding for a layout that displays an {@link SVGAImageView} together with a {@link RecyclerView}.
 */
public final class SvgaListBinding2 implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * Looked up with R.id.svgaAnimation, the same constant ExtendedProfileBinding uses. Each
     * search runs only under its own root, so the layouts do not clash.
     */
    @NonNull
    public final SVGAImageView animationView;

    @NonNull
    public final RecyclerView recyclerView;

    private SvgaListBinding2(@NonNull LinearLayout root,
                             @NonNull SVGAImageView animationView,
                             @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static SvgaListBinding2 bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so a failure reports the child that was missing.
        int id;
        id = R.id.svgaAnimation;
        SVGAImageView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView != null) {
            id = R.id.svgaListRecycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new SvgaListBinding2((LinearLayout) rootView, animationView, recyclerView);
            }
        }
        // Example: if the animation view is found but the list is not, id holds
        // R.id.svgaListRecycler and that resource name is put into the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
