/*
 * Binds a ConstraintLayout-rooted view tree to eight typed child fields, including custom widgets
 * such as SVGAImageView, ColorTextView and GameTypeView. There is no inflate method, so the caller
 * inflates the layout and passes its root to bind. bind looks up every child by id, stops at the
 * first one missing and throws with its resource name. On success each field holds the view found,
 * and getRoot returns the root that was passed in.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.ColorTextView;
import com.melnovel.common.widget.GameTypeView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class GameItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final GameTypeView gameTypeView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final SVGAImageView animationView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ColorTextView colorText;

    /**
     * The constructor is private, so bind is the only way to get an instance, and every field is
     * set to a non-null view.
     */
    private GameItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull RelativeLayout infoLayout,
            @NonNull TextView subtitleText,
            @NonNull GameTypeView gameTypeView,
            @NonNull TextView priceText,
            @NonNull SVGAImageView animationView,
            @NonNull ImageView iconImage,
            @NonNull ColorTextView colorText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.subtitleText = subtitleText;
        this.gameTypeView = gameTypeView;
        this.priceText = priceText;
        this.animationView = animationView;
        this.iconImage = iconImage;
        this.colorText = colorText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Nothing is inflated here. rootView must already contain all eight children and must be a
     * ConstraintLayout, or the cast at the end fails.
     */
    @NonNull
    public static GameItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.game_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.info_layout;
            RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.game_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.game_type_view;
            GameTypeView gameTypeView = ViewBindings.findChildViewById(rootView, id);
            if (gameTypeView == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.animation_view;
            // The lookup is generic, so the declared type here decides the cast. A view under
            // animation_view that is not an SVGAImageView throws ClassCastException instead of
            // giving null.
            SVGAImageView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.game_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.color_text;
            ColorTextView colorText = ViewBindings.findChildViewById(rootView, id);
            if (colorText == null) {
                break missingId;
            }

            return new GameItemBinding((ConstraintLayout) rootView, titleText, infoLayout, subtitleText, gameTypeView, priceText, animationView, iconImage, colorText);
        }
        // id holds the last id tried. For example, if the first five lookups succeed and
        // animation_view is absent, the message names animation_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
