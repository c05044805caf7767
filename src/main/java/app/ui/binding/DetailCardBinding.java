/*
 * Wraps an already-inflated card layout, giving typed access to its image, text and container
 * children. No inflate method is offered, so the caller inflates the view and passes it to bind.
 * bind checks eight ids in order and throws on the first one it cannot find. The resulting holder
 * is immutable, and its root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class DetailCardBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final AppCompatImageView likeIcon;

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Card root, returned by getRoot; set only from the view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView timeText;

    /**
     * The argument order here differs from the field declaration order, so any addition must keep
     * bind's constructor call in step with this parameter list.
     */
    private DetailCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView coverImage, @NonNull LinearLayout infoLayout, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView contentText, @NonNull AppCompatImageView likeIcon, @NonNull AppCompatTextView countText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.likeIcon = likeIcon;
        this.countText = countText;
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * rootView must be the card layout's own root: its descendants are searched by id, and it is
     * cast to ConstraintLayout for the holder.
     */
    @NonNull
    public static DetailCardBinding bind(@NonNull View rootView) {
        // Set by whichever branch fails first. For example, if name_text is absent, avatar_image,
        // cover_image and info_layout are found first and this becomes R.id.name_text.
        int missingId;
        AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_image);
        if (avatarImage != null) {
            AppCompatImageView coverImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cover_image);
            if (coverImage != null) {
                LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.info_layout);
                if (infoLayout != null) {
                    AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.name_text);
                    if (nameText != null) {
                        AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.time_text);
                        if (timeText != null) {
                            AppCompatTextView contentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.content_text);
                            if (contentText != null) {
                                AppCompatImageView likeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.like_icon);
                                if (likeIcon != null) {
                                    AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.count_text);
                                    if (countText != null) {
                                        // Reached only when all eight lookups returned views; each
                                        // cast above has already thrown if a view with that id had
                                        // another type.
                                        return new DetailCardBinding((ConstraintLayout) rootView, avatarImage, coverImage, infoLayout, nameText, timeText, contentText, likeIcon, countText);
                                    }
                                    missingId = R.id.count_text;
                                } else {
                                    missingId = R.id.like_icon;
                                }
                            } else {
                                missingId = R.id.content_text;
                            }
                        } else {
                            missingId = R.id.time_text;
                        }
                    } else {
                        missingId = R.id.name_text;
                    }
                } else {
                    missingId = R.id.info_layout;
                }
            } else {
                missingId = R.id.cover_image;
            }
        } else {
            missingId = R.id.avatar_image;
        }
        // Resolves the failing id to its resource name for the message; an exception is thrown
        // instead of returning null, so callers never receive a partly bound card.
        String missingId2 = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
