/*
 * Binds the two required views of a layout with a ConstraintLayout root: an ImageView and a
 * RecyclerView. inflate creates R.layout.listImageLayout, optionally attaches it to a parent, and
 * passes the root to bind. bind throws, naming the first id it finds to be absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class ListImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView thumbnail;
    public final RecyclerView itemList;

    private ListImageBinding(ConstraintLayout rootView,
                             ImageView thumbnail,
                             RecyclerView itemList) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.itemList = itemList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListImageBinding bind(View rootView) {
        int viewId = R.id.thumbnailImageId;
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (thumbnail != null) {
            viewId = R.id.listItemsId;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
            if (itemList != null) {
                return new ListImageBinding((ConstraintLayout) rootView, thumbnail, itemList);
            }
        }
        // If the thumbnail is found but listItemsId has no view, viewId holds R.id.listItemsId at
        // this point.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListImageBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent,
                                           boolean attachToParent) {
        // Inflated detached, so the layout root is returned. parent must be non-null if
        // attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.listImageLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
