/*
 * Binds a layout whose root is itself a single ImageView with no child lookups, so bind only
 * null-checks and casts the view it is given.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;

/**
 * 指示器布局文件
 */
public final class RcExtIndicatorBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private RcExtIndicatorBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rc_ext_indicator, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtIndicatorBinding bind(@NonNull View rootView) {
        // With no children to search, this explicit check is the only failure besides the cast,
        // raising NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not an ImageView.
        return new RcExtIndicatorBinding((ImageView) rootView);
    }
}
