/*
 * Binds the tab_pager_4 layout: a LinearLayout root with an included header, a TabLayout and a
 * ViewPager2. Both inflate overloads inflate R.layout.tab_pager_4 and pass the root to bind. bind
 * resolves the header include and wraps it with ToolbarLayoutBinding.bind, then finds the tabs and
 * the pager. It builds the binding only when all three ids resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding4.ToolbarLayoutBinding;
import com.MelnoVel.app.R;

/**
 * 分頁標籤與內容分頁容器配置
 */
public final class TabPagerBinding5 implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ToolbarLayoutBinding headerInclude;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 pager;

    private TabPagerBinding5(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding headerInclude,
                             @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager) {
        this.root = rootView;
        this.headerInclude = headerInclude;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabPagerBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is false so inflate returns the tab_pager_4 root for bind rather than
        // parent; a non-null parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.tab_pager_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding5 bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.header_include;
            // Checked only as a plain View; its inner views are bound by ToolbarLayoutBinding.bind
            // on the next line, before the tab lookup.
            View headerInclude = ViewBindings.findChildViewById(rootView, id);
            if (headerInclude == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding4Header = ToolbarLayoutBinding.bind(headerInclude);

            // Uses pager_tab_layout, unlike ProfileTabsBinding, which binds its TabLayout from
            // tab_layout.
            id = R.id.pager_tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // view_pager is the id ProfileTabsBinding also binds as its pager.
            id = R.id.view_pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
            return new TabPagerBinding5((LinearLayout) rootView, binding4Header, tabLayout, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
