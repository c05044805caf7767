/*
 * Binds a layout made of a single GridView root, so there are no children to look up and bind just
 * checks for null and casts.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;

/**
 * 插件GridView布局文件
 */
public final class RcExtPluginGridViewBinding implements ViewBinding {
    @NonNull
    private final GridView rootView;

    private RcExtPluginGridViewBinding(@NonNull GridView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public GridView getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtPluginGridViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtPluginGridViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params during inflation; adding to it happens in the
        // branch below, and then only when attachToParent is true.
        View root = inflater.inflate(R.layout.rc_ext_plugin_grid_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtPluginGridViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type makes this cast throw ClassCastException.
        return new RcExtPluginGridViewBinding((GridView) rootView);
    }
}
