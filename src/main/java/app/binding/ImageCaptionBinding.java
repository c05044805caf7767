/*
 * Binds a RelativeLayout root holding three image views and a caption text view. bind checks four
 * ids in a fixed order, throws a NullPointerException naming the first one that is missing, and
 * otherwise builds an instance with every field set. The root view fills both rootLayout and the
 * public containerLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.MelnoVel.app.R;

public final class ImageCaptionBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * This is the same object as rootLayout, because bind passes the root for both. Changes made
     * through either reference affect the one view.
     */
    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final TextView captionText;

    private ImageCaptionBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout containerLayout,
            @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon,
            @NonNull ImageView thirdIcon,
            @NonNull TextView captionText) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.captionText = captionText;
    }

    @NonNull
    public static ImageCaptionBinding bind(@NonNull View view) {
        int viewId;
        // The cast happens before any lookup. A root that is not a RelativeLayout therefore fails
        // with ClassCastException even when children are also missing.
        RelativeLayout containerLayout = (RelativeLayout) view;

        // The icons are checked in the order R.id.captionFirstIcon, R.id.captionSecondIcon,
        // R.id.captionThirdIcon. The first one missing is the one reported.
        viewId = R.id.captionFirstIcon;
        ImageView firstIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (firstIcon != null) {
            viewId = R.id.captionSecondIcon;
            ImageView secondIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if (secondIcon != null) {
                viewId = R.id.captionThirdIcon;
                ImageView thirdIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                if (thirdIcon != null) {
                    // The caption is found under R.id.captionText, a different id from the
                    // R.id.iconCaptionText used by IconCaptionBinding.
                    viewId = R.id.captionText;
                    TextView captionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                    if (captionText != null) {
                        return new ImageCaptionBinding(containerLayout, containerLayout, firstIcon, secondIcon, thirdIcon, captionText);
                    }
                }
            }
        }
        // This is reached only after a failed check, with viewId naming that lookup.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
