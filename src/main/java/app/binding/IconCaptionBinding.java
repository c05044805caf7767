/*
 * Binds a RelativeLayout root holding two image views and a text view. It looks up R.id.leftIcon,
 * R.id.rightIcon and R.id.iconCaptionText in that order and throws with the name of the first
 * missing one. The root itself fills two slots, rootLayout and contentLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.MelnoVel.app.R;

public final class IconCaptionBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView captionText;

    private IconCaptionBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull RelativeLayout contentLayout,
            @NonNull TextView captionText) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.captionText = captionText;
    }

    @NonNull
    public static IconCaptionBinding bind(@NonNull View view) {
        int viewId;

        viewId = R.id.leftIcon;
        ImageView leftIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (leftIcon != null) {
            viewId = R.id.rightIcon;
            ImageView rightIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if (rightIcon != null) {
                // No lookup happens here: contentLayout is the root view cast, so it and
                // rootLayout are the same object. The cast comes after the two icon lookups, so a
                // missing icon is reported before a wrong root type is.
                RelativeLayout contentLayout = (RelativeLayout) view;

                viewId = R.id.iconCaptionText;
                TextView captionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                if (captionText != null) {
                    // contentLayout is passed twice, once as the root and once for the public
                    // field of the same name.
                    return new IconCaptionBinding(contentLayout, leftIcon, rightIcon, contentLayout, captionText);
                }
            }
        }
        // viewId is the id of the failed lookup. getResourceName turns it into a readable name for
        // the message.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
