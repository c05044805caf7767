/*
 * Gathers 11 child views of a RelativeLayout-rooted layout: four ImageView, a RelativeLayout, two
 * RadioButton, a ShapeRadioGroup, two TextView and a ViewPager2. bind finds them by resource ID
 * one at a time and stops at the first ID with no view, throwing an exception that names it.
 * Otherwise it passes them, with the cast root, to the private constructor, and the resulting
 * fields never change.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class TabPagerBinding implements ViewBinding {
    private final RelativeLayout root;

    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final ImageView imageThird;

    public final ImageView imageFourth;

    /**
     * Bound from R.id.ll_bottom and cast to RelativeLayout, the same class as the root. It is a
     * separate view found below the root, not the root itself.
     */
    public final RelativeLayout panel;

    /**
     * The two RadioButton fields and radioGroup are bound separately, and this class does not link
     * them. Any checked-state handling depends on how the layout nests them and on listeners that
     * callers add.
     */
    public final RadioButton radioFirst;

    public final RadioButton radioSecond;

    public final ShapeRadioGroup radioGroup;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Bound from R.id.vp_member_select. This class gives it no adapter, so a caller must set one
     * before it shows pages.
     */
    public final ViewPager2 pager;

    private TabPagerBinding(RelativeLayout root, ImageView imageFirst, ImageView imageSecond, ImageView imageThird,
            ImageView imageFourth, RelativeLayout panel, RadioButton radioFirst, RadioButton radioSecond,
            ShapeRadioGroup radioGroup, TextView titleText, TextView subtitleText, ViewPager2 pager) {
        this.root = root;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.panel = panel;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioGroup = radioGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pager = pager;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Needs rootView to be a RelativeLayout that holds the layout. Example: if every ID up to
     * R.id.shopTab is present but there is no view for R.id.rg_game_member, the seven earlier
     * lookups succeed and id is left at R.id.rg_game_member. The last three lookups are skipped,
     * and the exception names that ID.
     */
    public static TabPagerBinding bind(View rootView) {
        int id;
        missingId: {
            // Each lookup assigns id first so the error path can report it. findChildViewById
            // gives null for an absent ID instead of throwing.
            id = R.id.ic_all_good;
            ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFirst != null) {
                id = R.id.ic_check_good;
                ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageSecond != null) {
                    id = R.id.ic_hot_good;
                    ImageView imageThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageThird != null) {
                        id = R.id.ic_mine_good;
                        ImageView imageFourth = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageFourth != null) {
                            id = R.id.ll_bottom;
                            RelativeLayout panel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (panel != null) {
                                id = R.id.decomposeTab;
                                RadioButton radioFirst = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                if (radioFirst != null) {
                                    id = R.id.shopTab;
                                    RadioButton radioSecond = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                    if (radioSecond != null) {
                                        id = R.id.rg_game_member;
                                        ShapeRadioGroup radioGroup = (ShapeRadioGroup) ViewBindings.findChildViewById(rootView, id);
                                        if (radioGroup != null) {
                                            id = R.id.tv_all_goods;
                                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (titleText != null) {
                                                id = R.id.tv_hot_title;
                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (subtitleText != null) {
                                                    id = R.id.vp_member_select;
                                                    ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                                                    if (pager != null) {
                                                        // The root cast to RelativeLayout runs only here,
                                                        // after all 11 children were found, so a wrong root
                                                        // type raises ClassCastException at this point.
                                                        return new TabPagerBinding((RelativeLayout) rootView, imageFirst, imageSecond, imageThird, imageFourth, panel, radioFirst, radioSecond, radioGroup, titleText, subtitleText, pager);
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
            break missingId;
        }
        // Resolves the failing ID to its resource name. getResourceName throws
        // Resources.NotFoundException if the ID is not known to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
