/*
 * Binds the quick reply icon layout, a RelativeLayout whose one required child is the common
 * phrases TextView. inflate builds the tree and hands it to bind, which finds that child by id or
 * throws a NullPointerException carrying its resource name.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 快速回复图标布局文件
 */
public final class RcExtQuickReplyIconBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView extCommonPhrases;

    private RcExtQuickReplyIconBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView extCommonPhrases) {
        this.rootView = rootView;
        this.extCommonPhrases = extCommonPhrases;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtQuickReplyIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtQuickReplyIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the returned view as this layout's root, which bind then
        // casts to RelativeLayout.
        View root = inflater.inflate(R.layout.rc_ext_quick_reply_icon, parent, false);
        // A true attachToParent with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtQuickReplyIconBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ext_common_phrases;
            TextView extCommonPhrases = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (extCommonPhrases == null) {
                break missingId;
            }

            // Reached only when the TextView was found; a non-RelativeLayout root throws
            // ClassCastException.
            return new RcExtQuickReplyIconBinding((RelativeLayout) rootView, extCommonPhrases);
        }
        // The id still holds ext_common_phrases here, the only id this bind ever looks up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
