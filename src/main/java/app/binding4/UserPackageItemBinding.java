package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovel.common.view.UserPackageView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a ConstraintLayout root with two images and a package view. Its fields are never
 * null once constructed.
 */
public final class UserPackageItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ImageView avatarView;

    public final ImageView badgeView;

    public final UserPackageView packageView;

    private UserPackageItemBinding(ConstraintLayout root, ImageView avatarView, ImageView badgeView, UserPackageView packageView) {
        this.root = root;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.packageView = packageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container.
     */
    public static UserPackageItemBinding inflate(LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, then adds the view itself only when attach is true. In
     * that case attachment must be non-null. Passing attachment still lets the inflater build
     * layout params from it.
     */
    public static UserPackageItemBinding inflateAttach(LayoutInflater inflater, ViewGroup attachment, boolean attach) {
        View resource = inflater.inflate(R.layout.userPackageItem, attachment, false);
        if (attach) {
            attachment.addView(resource);
        }
        return bind(resource);
    }

    public static UserPackageItemBinding bind(View resource) {
        int id;
        missingId: {
            id = R.id.avatarView;
            ImageView avatarView = ViewBindings.findChildViewById(resource, id);
            if (avatarView != null) {
                id = R.id.badgeView;
                ImageView badgeView = ViewBindings.findChildViewById(resource, id);
                if (badgeView != null) {
                    id = R.id.packageView;
                    UserPackageView packageView = ViewBindings.findChildViewById(resource, id);
                    if (packageView != null) {
                        return new UserPackageItemBinding((ConstraintLayout) resource, avatarView, badgeView, packageView);
                    }
                }
            }
        }
        // Names the first view, in lookup order, that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(resource.getResources().getResourceName(id)));
    }
}
