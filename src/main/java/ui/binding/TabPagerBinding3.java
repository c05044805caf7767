/*
 * Exposes the tab_pager layout's eleven required children, under a ConstraintLayout root, as
 * public final fields. inflate builds the tree from R.layout.tab_pager and passes its root to
 * bind. bind searches each id in declaration order, carrying the current id so that a missing view
 * produces a NullPointerException naming it, and casts the root only after every child is found.
 * Callers obtain instances only through these static methods, since the constructor is private.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class TabPagerBinding3 implements ViewBinding {
    /**
     * Returned by getRoot; it is the inflated root itself, not a child found by id.
     */
    private final ConstraintLayout root;
    /**
     * back and diyeko are ImageButtons; a plain ImageView at either id fails the cast in bind.
     */
    public final ImageButton back;
    public final ImageButton diyeko;
    public final FrameLayout frameLayout;
    public final ImageView iv;
    public final ImageView ivIcon;
    public final ImageView vipBorder;
    public final ImageView zhai;
    public final RelativeLayout zhaixsuanz;
    public final RecyclerView recyclerView;
    /**
     * A Material Components TabLayout from R.id.tab.
     */
    public final TabLayout tab;
    /**
     * A ViewPager2 from R.id.view_pager, the last id searched.
     */
    public final ViewPager2 viewPager;
    
    private TabPagerBinding3(ConstraintLayout root, ImageButton back, ImageButton diyeko, FrameLayout frameLayout, ImageView iv, ImageView ivIcon, ImageView vipBorder, ImageView zhai, RelativeLayout zhaixsuanz, RecyclerView recyclerView, TabLayout tab, ViewPager2 viewPager) {
        this.root = root;
        this.back = back;
        this.diyeko = diyeko;
        this.frameLayout = frameLayout;
        this.iv = iv;
        this.ivIcon = ivIcon;
        this.vipBorder = vipBorder;
        this.zhai = zhai;
        this.zhaixsuanz = zhaixsuanz;
        this.recyclerView = recyclerView;
        this.tab = tab;
        this.viewPager = viewPager;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    
    /**
     * Finds views beneath rootView; for a tree with no R.id.zhai the chain stops there, so
     * recycler_view, tab and view_pager are not searched and the message names zhai.
     */
    public static TabPagerBinding3 bind(View rootView) {
        // Holds the id being searched so the throw after the labeled block can report it.
        int id;
        missingId: {
            id = R.id.back;
            ImageButton back = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (back != null) {
                id = R.id.diyeko;
                ImageButton diyeko = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (diyeko != null) {
                    id = R.id.frame_layout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (frameLayout != null) {
                        id = R.id.iv;
                        ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (iv != null) {
                            id = R.id.iv_icon;
                            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivIcon != null) {
                                id = R.id.vip_border;
                                ImageView vipBorder = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (vipBorder != null) {
                                    id = R.id.zhai;
                                    ImageView zhai = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (zhai != null) {
                                        id = R.id.zhaixsuanz;
                                        RelativeLayout zhaixsuanz = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (zhaixsuanz != null) {
                                            id = R.id.recycler_view;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                            if (recyclerView != null) {
                                                id = R.id.tab;
                                                TabLayout tab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (tab != null) {
                                                    id = R.id.view_pager;
                                                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                                                    if (viewPager != null) {
                                                        // Casting rootView throws ClassCastException if the
                                                        // root is not a ConstraintLayout.
                                                        return new TabPagerBinding3((ConstraintLayout) rootView, back, diyeko, frameLayout, iv, ivIcon, vipBorder, zhai, zhaixsuanz, recyclerView, tab, viewPager);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from getResourceName, which gives the id's full package:type/name
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    public static TabPagerBinding3 inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }
    
    public static TabPagerBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply layout params while the returned
        // view stays the layout's own root, which bind needs.
        View root = inflater.inflate(R.layout.tab_pager, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
