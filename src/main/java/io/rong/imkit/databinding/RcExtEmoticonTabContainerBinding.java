/*
 * Wraps the emoticon tab container layout in a typed holder for its RelativeLayout root and five
 * child views. Either inflate overload builds the tree and passes it to bind, or callers call bind
 * on a tree they already have. bind looks up every child by id in field order and throws a
 * NullPointerException naming the first missing id, so a returned binding has no null fields.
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
import androidx.viewpager.widget.ViewPager;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 表情入口Tab布局文件
 */
public final class RcExtEmoticonTabContainerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView rcEmoticonTabAdd;

    @NonNull
    public final ImageView rcEmoticonTabSetting;

    @NonNull
    public final LinearLayout rcEmotionScrollTab;

    @NonNull
    public final LinearLayout rcEmotionTabBar;

    /**
     * Typed as the older ViewPager here, while the plugin pager layout binds the same id name to a
     * ViewPager2.
     */
    @NonNull
    public final ViewPager rcViewPager;

    private RcExtEmoticonTabContainerBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView rcEmoticonTabAdd, @NonNull ImageView rcEmoticonTabSetting,
            @NonNull LinearLayout rcEmotionScrollTab, @NonNull LinearLayout rcEmotionTabBar,
            @NonNull ViewPager rcViewPager) {
        this.rootView = rootView;
        this.rcEmoticonTabAdd = rcEmoticonTabAdd;
        this.rcEmoticonTabSetting = rcEmoticonTabSetting;
        this.rcEmotionScrollTab = rcEmotionScrollTab;
        this.rcEmotionTabBar = rcEmotionTabBar;
        this.rcViewPager = rcViewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtEmoticonTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtEmoticonTabContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always left off so bind receives the layout's own root; the parent is still
        // passed so the inflater can build layout params from it.
        View root = inflater.inflate(R.layout.rc_ext_emoticon_tab_container, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtEmoticonTabContainerBinding bind(@NonNull View rootView) {
        // Set to each id just before its lookup, so on a miss it names exactly the child that was
        // not found.
        int id;
        missingId: {
            // If the add icon is found but rc_emoticon_tab_setting is not, the block is left with
            // id set to that second id and the last three lookups never run.
            id = R.id.rc_emoticon_tab_add;
            ImageView rcEmoticonTabAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rcEmoticonTabAdd == null) {
                break missingId;
            }

            id = R.id.rc_emoticon_tab_setting;
            ImageView rcEmoticonTabSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rcEmoticonTabSetting == null) {
                break missingId;
            }

            id = R.id.rc_emotion_scroll_tab;
            LinearLayout rcEmotionScrollTab = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rcEmotionScrollTab == null) {
                break missingId;
            }

            id = R.id.rc_emotion_tab_bar;
            LinearLayout rcEmotionTabBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rcEmotionTabBar == null) {
                break missingId;
            }

            id = R.id.rc_view_pager;
            ViewPager rcViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (rcViewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new RcExtEmoticonTabContainerBinding((RelativeLayout) rootView, rcEmoticonTabAdd,
                    rcEmoticonTabSetting, rcEmotionScrollTab, rcEmotionTabBar, rcViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
