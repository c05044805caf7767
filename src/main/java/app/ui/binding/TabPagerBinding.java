/*
 * Builds typed references for a tab screen: an icon, an XTabLayout, two text views and a
 * ViewPager. inflate creates the tree from R.layout.tab_pager_3 and hands it to bind. bind looks
 * the five children up in order and throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.MelnoVel.app.R;
import com.androidkun.xtablayout.XTabLayout;

public final class TabPagerBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final ImageView iconImage;
    public final XTabLayout tabLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ViewPager viewPager;

    private TabPagerBinding(LinearLayout linearLayout, ImageView imageView, XTabLayout xTabLayout, TextView textView, TextView textView2, ViewPager viewPager) {
        this.rootLayout = linearLayout;
        this.iconImage = imageView;
        this.tabLayout = xTabLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.viewPager = viewPager;
    }

    /**
     * Uses the plain ImageView and TextView classes, so any subclass placed under these IDs passes
     * the casts.
     */
    public static TabPagerBinding bind(View view) {
        int id = R.id.icon_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tab_layout;
            XTabLayout xTabLayout = (XTabLayout) ViewBindings.findChildViewById(view, id);
            if (xTabLayout != null) {
                id = R.id.tab_title_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tab_subtitle_text;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.view_pager;
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                        if (viewPager != null) {
                            // The root must be a LinearLayout; it is cast only after all five
                            // lookups succeed.
                            return new TabPagerBinding((LinearLayout) view, imageView, xTabLayout, textView, textView2, viewPager);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, so no container's layout params are generated for the root.
     */
    public static TabPagerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TabPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passes viewGroup for layout params but attaches manually below, so bind receives the
        // layout root rather than the parent; viewGroup must be non-null when attachToParent is
        // true.
        View inflate = layoutInflater.inflate(R.layout.tab_pager_3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
