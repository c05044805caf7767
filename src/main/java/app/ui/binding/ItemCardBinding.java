/*
 * Binds seven required views of a card layout under a ConstraintLayout root: three
 * AppCompatImageViews, one ShapeTextView and three AppCompatTextViews. bind looks up the ids in a
 * fixed order and returns only when all of them are present; otherwise it throws, naming the first
 * missing id. There is no inflate method, so the caller supplies an already inflated root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import com.MelnoVel.app.R;

public final class ItemCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView iconImage;
    public final AppCompatImageView coverImage;
    public final AppCompatImageView arrowImage;
    public final ShapeTextView actionButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView timeText;

    /**
     * Private and called only from bind. The parameter order must match that call, because the
     * three image views share a type and so do the three text views.
     */
    private ItemCardBinding(ConstraintLayout rootView,
                            AppCompatImageView iconImage,
                            AppCompatImageView coverImage,
                            AppCompatImageView arrowImage,
                            ShapeTextView actionButton,
                            AppCompatTextView titleText,
                            AppCompatTextView subtitleText,
                            AppCompatTextView timeText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.coverImage = coverImage;
        this.arrowImage = arrowImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemCardBinding bind(View rootView) {
        // iconImageId, coverImageId, actionButtonId, titleTextId and timeTextId are also read by
        // ItemBannerBinding. Each lookup is confined to the root passed in, so each layout's views
        // stay separate.
        int viewId = R.id.iconImageId;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconImage != null) {
            viewId = R.id.coverImageId;
            AppCompatImageView coverImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (coverImage != null) {
                viewId = R.id.arrowImageId;
                AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (arrowImage != null) {
                    viewId = R.id.actionButtonId;
                    ShapeTextView actionButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (actionButton != null) {
                        viewId = R.id.titleTextId;
                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (titleText != null) {
                            viewId = R.id.subtitleTextId;
                            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (subtitleText != null) {
                                viewId = R.id.timeTextId;
                                AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                if (timeText != null) {
                                    // Reached only when all seven lookups succeed. The root cast
                                    // then throws ClassCastException if rootView is not a
                                    // ConstraintLayout.
                                    return new ItemCardBinding((ConstraintLayout) rootView, iconImage, coverImage, arrowImage, actionButton, titleText, subtitleText, timeText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if iconImage and coverImage are found but arrowImageId has no view, viewId is
        // still R.id.arrowImageId here, and the message names it. The four later ids are never
        // searched.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
