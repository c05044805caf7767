/*
 * Binds a RelativeLayout that holds a RoomBackVideoView, a RecyclerView and a background image,
 * for a layout the caller has already inflated. bind finds the children in order and builds the
 * binding once all three exist. Otherwise it throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.widget.RoomBackVideoView;

import com.MelnoVel.app.R;

public final class RoomBackgroundBinding implements ViewBinding {
    private final RelativeLayout root;
    public final RoomBackVideoView videoView;
    public final RecyclerView recyclerView;
    public final RelativeLayout layout;
    public final ImageView imageView;

    private RoomBackgroundBinding(
        RelativeLayout root,
        RoomBackVideoView videoView,
        RecyclerView recyclerView,
        RelativeLayout layout,
        ImageView imageView
    ) {
        this.root = root;
        this.videoView = videoView;
        this.recyclerView = recyclerView;
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static RoomBackgroundBinding bind(View view) {
        int id = R.id.videoView;
        RoomBackVideoView videoView = (RoomBackVideoView) ViewBindings.findChildViewById(view, id);
        if (videoView != null) {
            // recyclerView comes from R.id.backgroundList, so that is the name reported when the
            // list is missing.
            id = R.id.backgroundList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // The root cast sits between lookups. A wrong root class is detected only after
                // videoView and the list are found, and before backgroundImage is checked.
                RelativeLayout layout = (RelativeLayout) view;
                id = R.id.backgroundImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    // layout and root refer to the same view, the one passed to bind.
                    return new RoomBackgroundBinding(layout, videoView, recyclerView, layout, imageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
