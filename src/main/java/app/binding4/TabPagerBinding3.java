/*
 * Binds a screen rooted at a RelativeLayout that holds a toolbar container, an icon, a TabLayout,
 * a ViewPager2 and an included header. The header's view is found by id and then wrapped by
 * BalanceHeaderBinding.bind. This binding therefore exposes a nested binding object for that part
 * rather than a raw view.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.MelnoVel.app.R;

public final class TabPagerBinding3 implements ViewBinding {
    private final RelativeLayout rootView;

    public final LinearLayout toolbarContainer;

    public final ImageView icon;

    public final TabLayout tabLayout;

    /**
     * Holds the nested binding built from the tabPageHeader view, not the view itself; reach the
     * header's widgets through its fields.
     */
    public final BalanceHeaderBinding pageHeader;

    public final ViewPager2 viewPager;

    private TabPagerBinding3(@NonNull RelativeLayout rootView, @NonNull LinearLayout toolbarContainer,
            @NonNull BalanceHeaderBinding pageHeader, @NonNull ImageView icon, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.toolbarContainer = toolbarContainer;
        this.pageHeader = pageHeader;
        this.icon = icon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding3 bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.tabToolbarContainer;
            LinearLayout toolbarContainer = ViewBindings.findChildViewById(view, id);
            if (toolbarContainer != null) {
                id = R.id.tabPageHeader;
                // Fetched as a plain View because only BalanceHeaderBinding.bind needs its
                // concrete type.
                View pageHeader = ViewBindings.findChildViewById(view, id);
                if (pageHeader != null) {
                    // Runs before icon, tabLayout and viewPager are looked up, and id moves on to
                    // R.id.tabIcon only after this call returns.
                    BalanceHeaderBinding pageHeaderBinding = BalanceHeaderBinding.bind(pageHeader);
                    id = R.id.tabIcon;
                    ImageView icon = ViewBindings.findChildViewById(view, id);
                    if (icon != null) {
                        id = R.id.tabLayout;
                        TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                        if (tabLayout != null) {
                            id = R.id.tabViewPager;
                            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
                            if (viewPager != null) {
                                // The nested binding is passed where the constructor expects it,
                                // third, between toolbarContainer and icon.
                                return new TabPagerBinding3((RelativeLayout) view, toolbarContainer,
                                        pageHeaderBinding, icon, tabLayout, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // Example: if tabViewPager is absent, id holds R.id.tabViewPager and the message names it,
        // even though the header was already bound.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
