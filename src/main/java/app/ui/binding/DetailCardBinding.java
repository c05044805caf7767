package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Id;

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

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView timeText;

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

    @NonNull
    public static DetailCardBinding bind(@NonNull View rootView) {
        int missingId;
        AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, Id.avatar_image);
        if (avatarImage != null) {
            AppCompatImageView coverImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, Id.cover_image);
            if (coverImage != null) {
                LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, Id.info_layout);
                if (infoLayout != null) {
                    AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, Id.name_text);
                    if (nameText != null) {
                        AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, Id.time_text);
                        if (timeText != null) {
                            AppCompatTextView contentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, Id.content_text);
                            if (contentText != null) {
                                AppCompatImageView likeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, Id.like_icon);
                                if (likeIcon != null) {
                                    AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, Id.count_text);
                                    if (countText != null) {
                                        return new DetailCardBinding((ConstraintLayout) rootView, avatarImage, coverImage, infoLayout, nameText, timeText, contentText, likeIcon, countText);
                                    }
                                    missingId = Id.count_text;
                                } else {
                                    missingId = Id.like_icon;
                                }
                            } else {
                                missingId = Id.content_text;
                            }
                        } else {
                            missingId = Id.time_text;
                        }
                    } else {
                        missingId = Id.name_text;
                    }
                } else {
                    missingId = Id.info_layout;
                }
            } else {
                missingId = Id.cover_image;
            }
        } else {
            missingId = Id.avatar_image;
        }
        String missingId2 = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
