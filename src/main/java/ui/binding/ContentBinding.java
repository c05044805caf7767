/*
 * Binds the content layout's views to typed fields, checking every required child before building
 * anything. Both inflate methods end in bind, and a caller that already has the inflated root can
 * call bind directly. bind looks up the children in a fixed order. It passes the header and footer
 * views to HeaderBinding.bind and ListPanelBinding.bind, so their children are checked too. It
 * throws on the first id it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class ContentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Nested binding over the header_layout view. HeaderBinding.bind had already checked its
     * children before this object was built.
     */
    @NonNull
    public final HeaderBinding headerBinding;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ListPanelBinding footerBinding;

    /**
     * The parameter order differs from the field order, since header and footer come before the
     * images. The positional call at the end of bind must keep this order.
     */
    private ContentBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
        @NonNull ImageButton closeButton, @NonNull HeaderBinding headerBinding,
        @NonNull ListPanelBinding footerBinding, @NonNull ImageView avatarImage,
        @NonNull ImageView badgeImage, @NonNull LinearLayout contentLayout,
        @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent without adding the view, so attaching is done by hand below. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.confirm_button;
            // findChildViewById searches only below the root, never the root itself. If rootView
            // is not a ViewGroup it finds nothing, so this first lookup fails.
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The close button is found under back_button, the same id ToolbarPagerBinding uses
            // for its back button.
            id = R.id.back_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.header_layout;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // If a child inside the header is missing, HeaderBinding.bind throws with that child's
            // id, and the footer and later views are never checked.
            HeaderBinding headerBinding = HeaderBinding.bind(header);

            id = R.id.footer_layout;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            ListPanelBinding footerBinding = ListPanelBinding.bind(footer);

            id = R.id.content_avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.content_badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.content_body_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.content_list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; any other root type throws
            // ClassCastException even when every child was found.
            return new ContentBinding((ConstraintLayout) rootView, confirmButton, closeButton,
                headerBinding, footerBinding, avatarImage, badgeImage, contentLayout, listView);
        }
        // Only a break reaches this line, since the block ends in a return. Example: if
        // confirm_button is found but back_button is not, id still holds R.id.back_button, which
        // getResourceName turns into a name of the form package:id/back_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
