/*
 * Binds the quick reply list layout, a LinearLayout root with one ListView. Both inflate overloads
 * end in bind, which returns the binding when the list is found and otherwise throws a
 * NullPointerException naming its id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 快速回复列表布局文件
 */
public final class RcExtQuickReplyListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView rcList;

    private RcExtQuickReplyListBinding(@NonNull LinearLayout rootView, @NonNull ListView rcList) {
        this.rootView = rootView;
        this.rcList = rcList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtQuickReplyListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller adds the returned root where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtQuickReplyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attachment waits for the
        // branch below.
        View root = inflater.inflate(R.layout.rc_ext_quick_reply_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtQuickReplyListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rc_list;
            ListView rcList = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (rcList == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new RcExtQuickReplyListBinding((LinearLayout) rootView, rcList);
        }
        // Only rc_list can be missing at this point, so the message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
