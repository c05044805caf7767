/*
 * Binds the public service menu layout, whose LinearLayout root doubles as the menu bar, plus a
 * container, a switch button and a divider found by id. Unlike the other bindings with child
 * lookups, bind casts the root before any lookup, then resolves the three children in order and
 * throws a NullPointerException naming the first missing one.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 公众服务菜单布局文件
 */
public final class RcExtPublicServiceMenuBinding implements ViewBinding {
    /**
     * Same object as rcMenuBar; bind passes the cast root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id, so the layout needs no rc_menu_bar child; this field and getRoot return
     * the same LinearLayout.
     */
    @NonNull
    public final LinearLayout rcMenuBar;

    @NonNull
    public final RelativeLayout rcMenuContainer;

    @NonNull
    public final ImageView rcSwitchButton;

    @NonNull
    public final View rcSwitchDivider;

    private RcExtPublicServiceMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rcMenuBar, @NonNull RelativeLayout rcMenuContainer,
            @NonNull ImageView rcSwitchButton, @NonNull View rcSwitchDivider) {
        this.rootView = rootView;
        this.rcMenuBar = rcMenuBar;
        this.rcMenuContainer = rcMenuContainer;
        this.rcSwitchButton = rcSwitchButton;
        this.rcSwitchDivider = rcSwitchDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtPublicServiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtPublicServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rc_ext_public_service_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtPublicServiceMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root view itself is the menu bar
            LinearLayout rcMenuBar = (LinearLayout) rootView;

            // Because the root was cast first, a root that is not a LinearLayout throws
            // ClassCastException before any child is searched.
            id = R.id.rc_menu_container;
            RelativeLayout rcMenuContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rcMenuContainer == null) {
                break missingId;
            }

            id = R.id.rc_switch_button;
            ImageView rcSwitchButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rcSwitchButton == null) {
                break missingId;
            }

            id = R.id.rc_switch_divider;
            // Bound as a plain View with no cast, so the divider may be any view type in the
            // layout.
            View rcSwitchDivider = ViewBindings.findChildViewById(rootView, id);
            if (rcSwitchDivider == null) {
                break missingId;
            }

            // The root appears twice: once as the binding's root and once as the menu bar.
            return new RcExtPublicServiceMenuBinding(rcMenuBar, rcMenuBar, rcMenuContainer,
                    rcSwitchButton, rcSwitchDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
