/*
 * Binds the menu item layout, a RelativeLayout holding an icon and a title. Both inflate overloads
 * end in bind, which looks up the icon and then the title by id and throws a NullPointerException
 * naming whichever is missing first; on success the binding exposes both as non-null public
 * fields.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 菜单项目布局文件
 */
public final class RcExtMenuItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView rcMenuIcon;

    @NonNull
    public final TextView rcMenuTitle;

    private RcExtMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rcMenuIcon,
            @NonNull TextView rcMenuTitle) {
        this.rootView = rootView;
        this.rcMenuIcon = rcMenuIcon;
        this.rcMenuTitle = rcMenuTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and, if asked, added to the parent afterwards, so bind sees
        // the RelativeLayout root.
        View root = inflater.inflate(R.layout.rc_ext_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtMenuItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Icon first: when both children are missing, the error names rc_menu_icon, since id
            // still holds it at the break.
            id = R.id.rc_menu_icon;
            ImageView rcMenuIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rcMenuIcon == null) {
                break missingId;
            }

            id = R.id.rc_menu_title;
            TextView rcMenuTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rcMenuTitle == null) {
                break missingId;
            }

            return new RcExtMenuItemBinding((RelativeLayout) rootView, rcMenuIcon, rcMenuTitle);
        }
        // Turns the numeric id into its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
