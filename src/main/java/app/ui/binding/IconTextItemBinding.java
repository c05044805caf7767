/*
 * Holds typed references to the nine child views of a row whose root is a ConstraintLayout. The
 * static bind method finds each child by resource id in a fixed order, stops at the first one that
 * is absent and throws an exception naming it. Only when all nine exist does it cast the root and
 * call the private constructor. No inflate helper is offered, so callers inflate the row
 * themselves, pass its root to bind, then read the public fields or getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class IconTextItemBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final AppCompatImageView iconImage;
    public final AppCompatImageView arrowImage;
    public final AppCompatImageView badgeImage;
    public final LinearLayout infoLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final AppCompatImageView chevronImage;
    public final AppCompatTextView hintText;

    /**
     * Parameters follow the lookup order in bind, and several share a type, so swapping two of
     * them, such as titleText and subtitleText, would still compile but wire the fields to the
     * wrong views.
     */
    private IconTextItemBinding(ConstraintLayout rootLayout, AppCompatImageView iconImage, AppCompatImageView arrowImage, AppCompatImageView badgeImage, LinearLayout infoLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText, AppCompatImageView chevronImage, AppCompatTextView hintText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.chevronImage = chevronImage;
        this.hintText = hintText;

    }

    public static IconTextItemBinding bind(View view) {
        // id is reassigned before every lookup and left alone after a failed check, so the error
        // path below names the first view not found; if every view exists except item_badge_image,
        // the first two lookups pass, id stays R.id.item_badge_image and the message names that
        // entry.
        int id = R.id.item_icon_image;
        AppCompatImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = R.id.item_arrow_image;
            AppCompatImageView arrowImage = ViewBindings.findChildViewById(view, id);
            if (arrowImage != null) {
                id = R.id.item_badge_image;
                AppCompatImageView badgeImage = ViewBindings.findChildViewById(view, id);
                if (badgeImage != null) {
                    id = R.id.item_info_layout;
                    LinearLayout infoLayout = ViewBindings.findChildViewById(view, id);
                    if (infoLayout != null) {
                        id = R.id.item_title_text;
                        AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            id = R.id.item_subtitle_text;
                            AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
                            if (subtitleText != null) {
                                id = R.id.item_value_text;
                                AppCompatTextView valueText = ViewBindings.findChildViewById(view, id);
                                if (valueText != null) {
                                    id = R.id.item_chevron_image;
                                    AppCompatImageView chevronImage = ViewBindings.findChildViewById(view, id);
                                    if (chevronImage != null) {
                                        id = R.id.item_hint_text;
                                        AppCompatTextView hintText = ViewBindings.findChildViewById(view, id);
                                        if (hintText != null) {
                                            // view is cast only after all nine children are found,
                                            // so a missing child is reported first; a root that is
                                            // not a ConstraintLayout then fails here with
                                            // ClassCastException.
                                            return new IconTextItemBinding((ConstraintLayout) view, iconImage, arrowImage, badgeImage, infoLayout, titleText, subtitleText, valueText, chevronImage, hintText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full name, of the form package:id/entry,
        // for the message; for an id unknown to these resources it throws
        // Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
