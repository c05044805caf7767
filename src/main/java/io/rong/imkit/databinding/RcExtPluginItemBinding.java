/*
 * Binds the plugin item layout: a RelativeLayout root with an icon ImageView and a title TextView.
 * inflate builds the tree and delegates to bind, which resolves both children by id, icon before
 * title, and throws a NullPointerException naming the first one not found. A returned binding
 * therefore always carries both children.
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
 * 插件项目布局文件
 */
public final class RcExtPluginItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView rcExtPluginIcon;

    @NonNull
    public final TextView rcExtPluginTitle;

    private RcExtPluginItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView rcExtPluginIcon, @NonNull TextView rcExtPluginTitle) {
        this.rootView = rootView;
        this.rcExtPluginIcon = rcExtPluginIcon;
        this.rcExtPluginTitle = rcExtPluginTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtPluginItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation; the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtPluginItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rc_ext_plugin_item, parent, false);
        // attachToParent true with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtPluginItemBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so the error after the labeled block can name it.
        int id;
        missingId: {
            id = R.id.rc_ext_plugin_icon;
            ImageView rcExtPluginIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rcExtPluginIcon == null) {
                break missingId;
            }

            // Reached only after the icon was found, so a failure here reports
            // rc_ext_plugin_title.
            id = R.id.rc_ext_plugin_title;
            TextView rcExtPluginTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rcExtPluginTitle == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, not the
            // missing-view error.
            return new RcExtPluginItemBinding((RelativeLayout) rootView, rcExtPluginIcon,
                    rcExtPluginTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
