/*
 * Maps the scroll layout onto eleven typed fields: a ConstraintLayout root with a nested scroll
 * view, two recyclers, three image buttons, images and texts. Both inflate overloads inflate
 * without attaching, add the root to the parent only if asked, and finish in bind. bind looks up
 * the children in a fixed order and throws on the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class ScrollBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView listView;

    /**
     * listView and gridView are both RecyclerViews, so only their ids, scroll_list_view and
     * grid_view, tell them apart.
     */
    @NonNull
    public final RecyclerView gridView;

    /**
     * bind passes the found views in this exact order. Adding a view means changing the field,
     * this parameter list and the call in bind together.
     */
    private ScrollBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
        @NonNull ImageButton shareButton, @NonNull ImageButton moreButton,
        @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView subtitleText,
        @NonNull ImageView coverImage, @NonNull ImageView badgeImage,
        @NonNull NestedScrollView scrollView, @NonNull RecyclerView listView,
        @NonNull RecyclerView gridView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.scrollView = scrollView;
        this.listView = listView;
        this.gridView = gridView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout attributes have nothing to build layout params from, and
     * the root is not attached anywhere.
     */
    @NonNull
    public static ScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params. Attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.scroll_back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.scroll_share_button;
            ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.more_button;
            ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            // HeaderBinding uses this same header_icon id. Here it is searched among the scroll
            // layout's descendants, and the view found is stored as avatarImage.
            id = R.id.header_icon;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.scroll_cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.scroll_badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            // The scroll view is looked up like any other descendant. Children inside it are still
            // found, because each lookup searches the whole subtree below the root.
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.scroll_list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.grid_view;
            RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root, and the arguments must follow the
            // constructor's order.
            return new ScrollBinding((ConstraintLayout) rootView, backButton, shareButton,
                moreButton, avatarImage, nameText, subtitleText, coverImage, badgeImage, scrollView,
                listView, gridView);
        }
        // For example, if every view up to scroll_view is found but scroll_list_view is missing,
        // the message names scroll_list_view, and grid_view is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
