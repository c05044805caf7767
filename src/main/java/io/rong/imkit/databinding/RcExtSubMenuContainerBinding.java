/*
 * Binds a layout that is only a LinearLayout root with no required children, so bind does no id
 * lookups; it rejects a null view and casts the rest.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;

/**
 * 子菜单容器布局文件
 */
public final class RcExtSubMenuContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private RcExtSubMenuContainerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtSubMenuContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtSubMenuContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for the root; adding the root
        // to it is left to the branch below.
        View root = inflater.inflate(R.layout.rc_ext_sub_menu_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtSubMenuContainerBinding bind(@NonNull View rootView) {
        // The only NullPointerException this binding raises itself, with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type throws ClassCastException.
        return new RcExtSubMenuContainerBinding((LinearLayout) rootView);
    }
}
