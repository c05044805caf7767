/*
 * Binds a LinearLayout root holding a material TabLayout and a ViewPager2. It looks them up by
 * R.id.tabBar and then R.id.viewPager, throwing with the missing id's name if either is absent.
 * This binding only stores the two views and does not connect them to each other.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.MelnoVel.app.R;

public final class TabPagerBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * This is the TabLayout found under R.id.tabBar.
     */
    @NonNull
    public final TabLayout tabBar;

    /**
     * This is the ViewPager2 found under R.id.viewPager, which is looked up only after tabBar
     * resolves.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private TabPagerBinding2(@NonNull LinearLayout rootLayout,
            @NonNull TabLayout tabBar,
            @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.tabBar = tabBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabPagerBinding2 bind(@NonNull View view) {
        int viewId;

        // tabBar is checked first. If both ids are missing, only R.id.tabBar appears in the
        // error.
        viewId = R.id.tabBar;
        TabLayout tabBar = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (tabBar != null) {
            viewId = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if (viewPager != null) {
                // The root cast comes last, so a root that is not a LinearLayout fails with
                // ClassCastException only after both children were found.
                return new TabPagerBinding2((LinearLayout) view, tabBar, viewPager);
            }
        }
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
