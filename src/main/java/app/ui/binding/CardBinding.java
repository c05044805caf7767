/*
 * Wraps a layout whose root is a LinearLayout and holds direct references to seven of its child
 * views, so callers read fields instead of searching the tree. The static bind method is the only
 * way to get an instance. It looks up each child by id in a fixed order, passes them all to the
 * private constructor, and throws as soon as one is missing. getRoot returns the view that was
 * passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 卡片项视图绑定。
 */
public final class CardBinding implements ViewBinding {
    /**
     * Root view passed to bind. It is kept private and is read only through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout middleLayout;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout extraLayout;

    @NonNull
    public static CardBinding bind(@NonNull View view) {
        // Reassigned before every lookup, so when a check fails it still holds the id that was not
        // found, and the error below can name it.
        int id;
        id = R.id.card_top_layout;
        LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        // Each lookup runs only if the one before it succeeded, so only the first missing child is
        // reported. For example, if card_avatar_image is absent, id is left at
        // R.id.card_avatar_image and the middle, detail, bottom and extra lookups never run.
        if (topLayout != null) {
            id = R.id.card_name_text;
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
            if (nameText != null) {
                id = R.id.card_avatar_image;
                ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (avatarImage != null) {
                    id = R.id.card_middle_layout;
                    LinearLayout middleLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (middleLayout != null) {
                        id = R.id.card_detail_text;
                        TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (detailText != null) {
                            id = R.id.card_bottom_layout;
                            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (bottomLayout != null) {
                                id = R.id.card_extra_layout;
                                LinearLayout extraLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (extraLayout != null) {
                                    // The root itself is cast, so bind throws ClassCastException
                                    // if the view passed in is not a LinearLayout.
                                    return new CardBinding((LinearLayout) view, topLayout,
                                    nameText, avatarImage, middleLayout, detailText, bottomLayout, extraLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private CardBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout topLayout,
                        @NonNull TextView nameText, @NonNull ImageView avatarImage,
                        @NonNull LinearLayout middleLayout, @NonNull TextView detailText,
                        @NonNull LinearLayout bottomLayout, @NonNull LinearLayout extraLayout) {
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.middleLayout = middleLayout;
        this.detailText = detailText;
        this.bottomLayout = bottomLayout;
        this.extraLayout = extraLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
