/*
 * Binds one row of the quick reply list: a RelativeLayout root holding the phrase TextView.
 * inflate creates the row and passes it to bind, which fetches the TextView by id and throws a
 * NullPointerException with the id's resource name when it is absent.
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
 * 快速回复列表项目布局文件
 */
public final class RcExtQuickReplyListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView rcPhrasesTv;

    private RcExtQuickReplyListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView rcPhrasesTv) {
        this.rootView = rootView;
        this.rcPhrasesTv = rcPhrasesTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtQuickReplyListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtQuickReplyListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached at inflation so bind gets the row's own root, which it casts to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.rc_ext_quick_reply_list_item, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtQuickReplyListItemBinding bind(@NonNull View rootView) {
        // Holds the id being searched so the exception after the block can report it.
        int id;
        missingId: {
            id = R.id.rc_phrases_tv;
            TextView rcPhrasesTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rcPhrasesTv == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the row root is not a RelativeLayout.
            return new RcExtQuickReplyListItemBinding((RelativeLayout) rootView, rcPhrasesTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
