/*
 * Binds the plugin pager layout, a ConstraintLayout root holding an indicator row and a
 * ViewPager2. bind looks up the indicator and then the pager by id and either returns a binding
 * with both set or throws a NullPointerException whose message is the resource name of the first
 * id it could not find.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 插件分页布局文件
 */
public final class RcExtPluginPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout rcIndicator;

    /**
     * Typed as ViewPager2, unlike the ViewPager that the emoticon tab container binds under the
     * same rc_view_pager id name.
     */
    @NonNull
    public final ViewPager2 rcViewPager;

    private RcExtPluginPagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout rcIndicator, @NonNull ViewPager2 rcViewPager) {
        this.rootView = rootView;
        this.rcIndicator = rcIndicator;
        this.rcViewPager = rcViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtPluginPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtPluginPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the result is this layout's root; any attaching is
        // done by the addView below.
        View root = inflater.inflate(R.layout.rc_ext_plugin_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtPluginPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rc_indicator;
            LinearLayout rcIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rcIndicator == null) {
                break missingId;
            }

            // Only looked up once the indicator was found; if this lookup fails, id holds
            // rc_view_pager when the message is built.
            id = R.id.rc_view_pager;
            ViewPager2 rcViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (rcViewPager == null) {
                break missingId;
            }

            return new RcExtPluginPagerBinding((ConstraintLayout) rootView, rcIndicator,
                    rcViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
