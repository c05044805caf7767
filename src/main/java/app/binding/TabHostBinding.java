/*
 * Binds a view whose root is a ConstraintLayout to a content container, four tab images, a
 * RadioGroup with two RadioButtons, a title text and a ViewPager2. Unlike the other bindings here,
 * bind casts the root before any lookup. It also reuses the root as layoutRoot instead of
 * searching for that field by id. Each child is then looked up in order, and the first absent id
 * is named in the thrown exception.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.MelnoVel.app.R;

public final class TabHostBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Always the same object as the private root, set from the cast view and not from a lookup, so
     * no id in the layout corresponds to it.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final ImageView imageTab1;

    @NonNull
    public final ImageView imageTab2;

    @NonNull
    public final ImageView imageTab3;

    @NonNull
    public final ImageView imageTab4;

    /**
     * groupTabs, radioFirst and radioSecond are looked up independently; bind does not check that
     * the buttons sit inside the group.
     */
    @NonNull
    public final RadioGroup groupTabs;

    @NonNull
    public final RadioButton radioFirst;

    @NonNull
    public final RadioButton radioSecond;

    /**
     * Filled from R.id.tabTextTitle, one of several textTitle fields here, each bound to its own
     * prefixed id.
     */
    @NonNull
    public final TextView textTitle;

    /**
     * Filled from R.id.tabPager, while HomeTabBinding.pager uses R.id.homePager.
     */
    @NonNull
    public final ViewPager2 pager;

    private TabHostBinding(@NonNull ConstraintLayout root,
                           @NonNull ConstraintLayout layoutRoot,
                           @NonNull ConstraintLayout layoutContent,
                           @NonNull ImageView imageTab1,
                           @NonNull ImageView imageTab2,
                           @NonNull ImageView imageTab3,
                           @NonNull ImageView imageTab4,
                           @NonNull RadioGroup groupTabs,
                           @NonNull RadioButton radioFirst,
                           @NonNull RadioButton radioSecond,
                           @NonNull TextView textTitle,
                           @NonNull ViewPager2 pager) {
        this.root = root;
        this.layoutRoot = layoutRoot;
        this.layoutContent = layoutContent;
        this.imageTab1 = imageTab1;
        this.imageTab2 = imageTab2;
        this.imageTab3 = imageTab3;
        this.imageTab4 = imageTab4;
        this.groupTabs = groupTabs;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.textTitle = textTitle;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabHostBinding bind(@NonNull View view) {
        int id;
        // Because the cast comes first, a root of another class fails with ClassCastException
        // before any child lookup, even when children are also missing.
        ConstraintLayout root = (ConstraintLayout) view;
        // id keeps the last id tried. If R.id.layoutContent is absent, this first check fails, and
        // the message names layoutContent without any other lookup running.
        id = R.id.layoutContent;
        ConstraintLayout layoutContent = ViewBindings.findChildViewById(view, id);
        if (layoutContent != null) {
            id = R.id.imageTab1;
            ImageView imageTab1 = ViewBindings.findChildViewById(view, id);
            if (imageTab1 != null) {
                id = R.id.imageTab2;
                ImageView imageTab2 = ViewBindings.findChildViewById(view, id);
                if (imageTab2 != null) {
                    id = R.id.imageTab3;
                    ImageView imageTab3 = ViewBindings.findChildViewById(view, id);
                    if (imageTab3 != null) {
                        id = R.id.imageTab4;
                        ImageView imageTab4 = ViewBindings.findChildViewById(view, id);
                        if (imageTab4 != null) {
                            id = R.id.groupTabs;
                            RadioGroup groupTabs = ViewBindings.findChildViewById(view, id);
                            if (groupTabs != null) {
                                id = R.id.radioFirst;
                                RadioButton radioFirst = ViewBindings.findChildViewById(view, id);
                                if (radioFirst != null) {
                                    id = R.id.radioSecond;
                                    RadioButton radioSecond = ViewBindings.findChildViewById(view, id);
                                    if (radioSecond != null) {
                                        id = R.id.tabTextTitle;
                                        TextView textTitle = ViewBindings.findChildViewById(view, id);
                                        if (textTitle != null) {
                                            id = R.id.tabPager;
                                            ViewPager2 pager = ViewBindings.findChildViewById(view, id);
                                            if (pager != null) {
                                                // root is passed twice, once for the private root
                                                // and once for layoutRoot.
                                                return new TabHostBinding(root, root, layoutContent, imageTab1, imageTab2, imageTab3,
                                                        imageTab4, groupTabs, radioFirst, radioSecond, textTitle, pager);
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
        // Builds the message from the resource name of the id that failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
