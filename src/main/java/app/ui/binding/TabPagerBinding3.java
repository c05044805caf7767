/*
 * Binds the tab_pager layout, rooted at a ConstraintLayout, to six views, including a TabLayout
 * and a ViewPager2. inflate inflates the layout, optionally adds it to a parent and hands the root
 * to bind. bind looks up pager_content, pager_icon, pager_bottom, pager_tabs, pager_title and
 * pager_view in that order and throws on the first missing one, naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.R;

public final class TabPagerBinding3 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout contentFrame;

    public final ImageView iconView;

    public final LinearLayout bottomLayout;

    /**
     * tabLayout and viewPager are only held here; this class does not connect the tabs to the
     * pager.
     */
    public final TabLayout tabLayout;

    public final TextView titleView;

    public final ViewPager2 viewPager;

    /**
     * Private, so that only bind creates an instance, after all six lookups succeed.
     */
    private TabPagerBinding3(@NonNull ConstraintLayout rootView,
        @NonNull FrameLayout contentFrame, @NonNull ImageView iconView,
        @NonNull LinearLayout bottomLayout, @NonNull TabLayout tabLayout,
        @NonNull TextView titleView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.iconView = iconView;
        this.bottomLayout = bottomLayout;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the view returned is the layout's own root for bind. When
        // attachToParent is true, the root is added with addView, and parent must not be null.
        View root = inflater.inflate(R.layout.tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding3 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.pager_content;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.pager_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.pager_bottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.pager_tabs;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.pager_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.pager_view;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new TabPagerBinding3((ConstraintLayout) rootView, contentFrame, iconView,
                bottomLayout, tabLayout, titleView, viewPager);
        }
        // Reached only through a break, when id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
