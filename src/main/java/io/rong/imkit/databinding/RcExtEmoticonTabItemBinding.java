/*
 * Binds the single-image emoticon tab item layout: inflate builds the FrameLayout tree and bind
 * fetches its one ImageView by id, throwing a NullPointerException with the resource name if that
 * child is missing.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 表情入口Tab项布局文件
 */
public final class RcExtEmoticonTabItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView rcEmoticonTabIv;

    private RcExtEmoticonTabItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView rcEmoticonTabIv) {
        this.rootView = rootView;
        this.rcEmoticonTabIv = rcEmoticonTabIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtEmoticonTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtEmoticonTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView below instead of by the inflater, which keeps the returned
        // root equal to the layout root rather than the parent.
        View root = inflater.inflate(R.layout.rc_ext_emoticon_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtEmoticonTabItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rc_emoticon_tab_iv;
            ImageView rcEmoticonTabIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rcEmoticonTabIv == null) {
                break missingId;
            }

            // Only reached when the image was found; the root must be a FrameLayout or the cast
            // throws.
            return new RcExtEmoticonTabItemBinding((FrameLayout) rootView, rcEmoticonTabIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
