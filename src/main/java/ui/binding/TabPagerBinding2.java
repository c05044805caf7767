/*
 * Binds a RelativeLayout root holding a background image, a tab container, a pager and a
 * TabLayout. inflate builds the tree, attaches it only if asked and passes it to bind. bind looks
 * up the four children by id and throws naming the first one missing. No code here connects the
 * TabLayout to the pager.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.MelnoVel.app.R;

/**
 * Binds the tab_pager_5 layout. The pager is an androidx.viewpager ViewPager, not a ViewPager2, so
 * it takes a PagerAdapter rather than a RecyclerView adapter.
 */
public final class TabPagerBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    /**
     * tabContainer is also a RelativeLayout, but it is a descendant found by id, not the root.
     */
    @NonNull
    public final RelativeLayout tabContainer;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout tabLayout;

    private TabPagerBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView backgroundImage,
                             @NonNull RelativeLayout tabContainer, @NonNull ViewPager pager,
                             @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.tabContainer = tabContainer;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
     */
    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // R.layout.tab_pager_5 is the layout resource. R.id.tab_pager below is the pager's view
        // id. They share a name but are different resource types.
        View root = inflater.inflate(R.layout.tab_pager_5, parent, false);
        // In this branch parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding2 bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.background_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.tab_container;
            RelativeLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.tab_pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The TabLayout id, tab_pager_tabs, differs from the pager's tab_pager, so each view
            // is found under its own id.
            id = R.id.tab_pager_tabs;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root. Any other root type throws ClassCastException
            // even when all four children exist.
            return new TabPagerBinding2((RelativeLayout) rootView, backgroundImage, tabContainer, pager, tabLayout);
        }
        // id holds the id that failed. For example, a layout lacking only tab_pager_tabs passes
        // three lookups and is reported with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
