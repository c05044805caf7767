/*
 * Binds the sub menu item layout, a LinearLayout root with a divider line and a title. bind looks
 * up the divider first and the title second, returning a binding only when both exist and
 * otherwise throwing a NullPointerException naming the first missing id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 子菜单项目布局文件
 */
public final class RcExtSubMenuItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a plain View, so the divider can be any view type in the layout.
     */
    @NonNull
    public final View rcSubMenuDividerLine;

    @NonNull
    public final TextView rcSubMenuTitle;

    private RcExtSubMenuItemBinding(@NonNull LinearLayout rootView,
            @NonNull View rcSubMenuDividerLine, @NonNull TextView rcSubMenuTitle) {
        this.rootView = rootView;
        this.rcSubMenuDividerLine = rcSubMenuDividerLine;
        this.rcSubMenuTitle = rcSubMenuTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtSubMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtSubMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rc_ext_sub_menu_item, parent, false);
        // Callers asking to attach must supply a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtSubMenuItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Divider before title: if both are missing, the error reports
            // rc_sub_menu_divider_line because the block breaks before id is reassigned.
            id = R.id.rc_sub_menu_divider_line;
            View rcSubMenuDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (rcSubMenuDividerLine == null) {
                break missingId;
            }

            id = R.id.rc_sub_menu_title;
            TextView rcSubMenuTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rcSubMenuTitle == null) {
                break missingId;
            }

            // Reached only with both children found; the root cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new RcExtSubMenuItemBinding((LinearLayout) rootView, rcSubMenuDividerLine,
                    rcSubMenuTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
