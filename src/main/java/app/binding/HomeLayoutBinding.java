/*
 * Turns an inflated screen whose root is a ConstraintLayout into one object holding typed,
 * non-null references to 41 descendants: 37 plain views and four nested bindings built over
 * included sub-layouts. bind resolves every id in one fixed order, with each lookup nested inside
 * the success of the one before. It throws a NullPointerException naming the first id that cannot
 * be found. Only a full pass reaches the private constructor, so a returned binding never has an
 * unset field. The object holds no other state, and getRoot gives back the root view that was
 * passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.common.view.CustomSmoothSeekBar;
import com.hjq.shape.view.ShapeTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

/**
 * Instances come only from bind, because the constructor is private. All 42 references are final
 * and are set once from a single pass over the view tree.
 */
public final class HomeLayoutBinding implements androidx.viewbinding.ViewBinding {
    /**
     * This is the exact view passed to bind, cast to ConstraintLayout. getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * This is the first view looked up. If it is absent, the error names R.id.avatarImage whatever
     * else is also missing.
     */
    @NonNull
    public final AppCompatImageView avatarImage;

    /**
     * This holds a nested binding object, not a view. It is built from the view with id
     * R.id.header, and the children of that sub-layout are reached through the nested binding's
     * own fields.
     */
    @NonNull
    public final SvgaTextItemBinding headerBinding;

    /**
     * Bound from R.id.contentLayout, which is looked up directly after the header binding has been
     * built.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * This is the nested binding for the view with id R.id.footer. It is created as soon as that
     * view is found, before any of the later lookups run.
     */
    @NonNull
    public final IncludedFooterBinding footerBinding;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Bound from R.id.recyclerList. Renaming or removing that id affects this field and
     * ChoiceGroupBinding's choiceList alike.
     */
    @NonNull
    public final RecyclerView recyclerList;

    /**
     * Bound from R.id.toolbarLayout, which is the seventh lookup. A miss here means the 34 lookups
     * after it never run.
     */
    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * This is the first of three SVGAImageView fields; animationOverlay and animationBadge are the
     * other two. Each is bound from its own id and cast to that class.
     */
    @NonNull
    public final SVGAImageView animationView;

    @NonNull
    public final LinearLayout actionRow;

    /**
     * This field is typed as plain View, so bind stores whatever widget carries R.id.dividerView
     * without a cast. Its class can change without touching this file.
     */
    @NonNull
    public final View dividerView;

    /**
     * iconFirst through iconSixth come from ids with the same names and are checked in that order.
     * When several are missing, the error names the earliest one in that sequence.
     */
    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconSecond;

    @NonNull
    public final AppCompatImageView iconThird;

    @NonNull
    public final AppCompatImageView iconFourth;

    @NonNull
    public final AppCompatImageView iconFifth;

    @NonNull
    public final AppCompatImageView iconSixth;

    @NonNull
    public final SVGAImageView animationOverlay;

    @NonNull
    public final RelativeLayout sideLayout;

    /**
     * Bound from R.id.tabRow, which is looked up between sideLayout and seekBar.
     */
    @NonNull
    public final LinearLayout tabRow;

    /**
     * The cast in bind requires the view with R.id.seekBar to be a CustomSmoothSeekBar or a
     * subclass of it. Any other class fails there with ClassCastException.
     */
    @NonNull
    public final CustomSmoothSeekBar seekBar;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final SVGAImageView animationBadge;

    /**
     * This is the nested binding over the view with id R.id.panel. panelLayout below comes from a
     * different id, R.id.panelLayout, and is looked up directly.
     */
    @NonNull
    public final StatsPanelBinding panelBinding;

    @NonNull
    public final ConstraintLayout panelLayout;

    /**
     * This is the nested binding over the view with id R.id.controls. It is built before hintText
     * is looked up.
     */
    @NonNull
    public final IncludedControlsBinding controlsBinding;

    @NonNull
    public final AppCompatTextView hintText;

    /**
     * Bound from R.id.optionList, the same id that ChoiceGroupBinding stores in its secondaryList
     * field.
     */
    @NonNull
    public final RecyclerView optionList;

    /**
     * Bound from R.id.scrollContainer and cast to HorizontalScrollView.
     */
    @NonNull
    public final HorizontalScrollView scrollContainer;

    @NonNull
    public final LinearLayout leftColumn;

    @NonNull
    public final LinearLayout rightColumn;

    @NonNull
    public final RelativeLayout bannerLayout;

    /**
     * labelOne through labelEight come from ids with the same names and are checked in numeric
     * order. Among several missing labels, the lowest-numbered one is reported.
     */
    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView labelFive;

    @NonNull
    public final AppCompatTextView labelSix;

    @NonNull
    public final AppCompatTextView labelSeven;

    @NonNull
    public final AppCompatTextView labelEight;

    /**
     * This is the last lookup. Reaching it means all 40 earlier ones succeeded.
     */
    @NonNull
    public final ShapeTextView shapeLabel;

    /**
     * Takes the root plus 41 children, positionally and in the same order bind finds them.
     * Neighbouring parameters of the same type, such as the six icons or the eight labels, can be
     * swapped in a call without a compile error. Adding a view therefore needs the field, the
     * parameter, the assignment, the lookup and the argument kept in matching positions.
     */
    private HomeLayoutBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView avatarImage,
            @NonNull SvgaTextItemBinding headerBinding,
            @NonNull ConstraintLayout contentLayout,
            @NonNull IncludedFooterBinding footerBinding,
            @NonNull AppCompatTextView titleText,
            @NonNull RecyclerView recyclerList,
            @NonNull RelativeLayout toolbarLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull SVGAImageView animationView,
            @NonNull LinearLayout actionRow,
            @NonNull View dividerView,
            @NonNull AppCompatImageView iconFirst,
            @NonNull AppCompatImageView iconSecond,
            @NonNull AppCompatImageView iconThird,
            @NonNull AppCompatImageView iconFourth,
            @NonNull AppCompatImageView iconFifth,
            @NonNull AppCompatImageView iconSixth,
            @NonNull SVGAImageView animationOverlay,
            @NonNull RelativeLayout sideLayout,
            @NonNull LinearLayout tabRow,
            @NonNull CustomSmoothSeekBar seekBar,
            @NonNull RelativeLayout progressLayout,
            @NonNull SVGAImageView animationBadge,
            @NonNull StatsPanelBinding panelBinding,
            @NonNull ConstraintLayout panelLayout,
            @NonNull IncludedControlsBinding controlsBinding,
            @NonNull AppCompatTextView hintText,
            @NonNull RecyclerView optionList,
            @NonNull HorizontalScrollView scrollContainer,
            @NonNull LinearLayout leftColumn,
            @NonNull LinearLayout rightColumn,
            @NonNull RelativeLayout bannerLayout,
            @NonNull AppCompatTextView labelOne,
            @NonNull AppCompatTextView labelTwo,
            @NonNull AppCompatTextView labelThree,
            @NonNull AppCompatTextView labelFour,
            @NonNull AppCompatTextView labelFive,
            @NonNull AppCompatTextView labelSix,
            @NonNull AppCompatTextView labelSeven,
            @NonNull AppCompatTextView labelEight,
            @NonNull ShapeTextView shapeLabel) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.footerBinding = footerBinding;
        this.titleText = titleText;
        this.recyclerList = recyclerList;
        this.toolbarLayout = toolbarLayout;
        this.bottomLayout = bottomLayout;
        this.animationView = animationView;
        this.actionRow = actionRow;
        this.dividerView = dividerView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.animationOverlay = animationOverlay;
        this.sideLayout = sideLayout;
        this.tabRow = tabRow;
        this.seekBar = seekBar;
        this.progressLayout = progressLayout;
        this.animationBadge = animationBadge;
        this.panelBinding = panelBinding;
        this.panelLayout = panelLayout;
        this.controlsBinding = controlsBinding;
        this.hintText = hintText;
        this.optionList = optionList;
        this.scrollContainer = scrollContainer;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.bannerLayout = bannerLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.shapeLabel = shapeLabel;
    }

    /**
     * Runs 41 lookups nested one inside the next. Each sets viewId first, so falling out of any if
     * leaves viewId at the id that failed, and the throw below reports it. For example, if every
     * view before R.id.toolbarLayout exists but that one is missing, the method skips the
     * remaining 34 lookups and the message names toolbarLayout's resource.
     */
    @NonNull
    public static HomeLayoutBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress. Because it is assigned before each call, the
        // fall-through path always has a value for the message.
        int viewId;

        viewId = R.id.avatarImage;
        // Each cast runs on the view that was found. A view of another class under the same id
        // throws ClassCastException at that step instead of reaching the missing-id message.
        AppCompatImageView avatarImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (avatarImage != null) {
            viewId = R.id.header;
            // An included sub-layout is fetched as a plain View first. Only a non-null result is
            // passed on to the nested binding class.
            View headerView = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if (headerView != null) {
                // The nested bind runs at once, before contentLayout is looked up. Anything it
                // raises therefore surfaces ahead of any later missing-id error.
                SvgaTextItemBinding headerBinding = SvgaTextItemBinding.bind(headerView);
                viewId = R.id.contentLayout;
                ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                if (contentLayout != null) {
                    viewId = R.id.footer;
                    View footerView = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                    if (footerView != null) {
                        // This follows the same pattern as the header: the footer view must exist,
                        // and IncludedFooterBinding.bind then builds the object stored in
                        // footerBinding.
                        IncludedFooterBinding footerBinding = IncludedFooterBinding.bind(footerView);
                        viewId = R.id.titleText;
                        AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                        if (titleText != null) {
                            viewId = R.id.recyclerList;
                            RecyclerView recyclerList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                            if (recyclerList != null) {
                                viewId = R.id.toolbarLayout;
                                RelativeLayout toolbarLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                if (toolbarLayout != null) {
                                    viewId = R.id.bottomLayout;
                                    ConstraintLayout bottomLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                    if (bottomLayout != null) {
                                        viewId = R.id.animationView;
                                        SVGAImageView animationView = (SVGAImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                        if (animationView != null) {
                                            viewId = R.id.actionRow;
                                            LinearLayout actionRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                            if (actionRow != null) {
                                                viewId = R.id.dividerView;
                                                // There is no cast here, because dividerView is
                                                // typed View.
                                                View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                if (dividerView != null) {
                                                    viewId = R.id.iconFirst;
                                                    AppCompatImageView iconFirst = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                    if (iconFirst != null) {
                                                        viewId = R.id.iconSecond;
                                                        AppCompatImageView iconSecond = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                        if (iconSecond != null) {
                                                            viewId = R.id.iconThird;
                                                            AppCompatImageView iconThird = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                            if (iconThird != null) {
                                                                viewId = R.id.iconFourth;
                                                                AppCompatImageView iconFourth = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                if (iconFourth != null) {
                                                                    viewId = R.id.iconFifth;
                                                                    AppCompatImageView iconFifth = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                    if (iconFifth != null) {
                                                                        viewId = R.id.iconSixth;
                                                                        AppCompatImageView iconSixth = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                        if (iconSixth != null) {
                                                                            viewId = R.id.animationOverlay;
                                                                            SVGAImageView animationOverlay = (SVGAImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                            if (animationOverlay != null) {
                                                                                viewId = R.id.sideLayout;
                                                                                RelativeLayout sideLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                if (sideLayout != null) {
                                                                                    viewId = R.id.tabRow;
                                                                                    LinearLayout tabRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                    if (tabRow != null) {
                                                                                        viewId = R.id.seekBar;
                                                                                        // A view with this id that is not a
                                                                                        // CustomSmoothSeekBar fails at this cast.
                                                                                        CustomSmoothSeekBar seekBar = (CustomSmoothSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                        if (seekBar != null) {
                                                                                            viewId = R.id.progressLayout;
                                                                                            RelativeLayout progressLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                            if (progressLayout != null) {
                                                                                                viewId = R.id.animationBadge;
                                                                                                SVGAImageView animationBadge = (SVGAImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                if (animationBadge != null) {
                                                                                                    viewId = R.id.panel;
                                                                                                    View panelView = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                    if (panelView != null) {
                                                                                                        // StatsPanelBinding.bind runs on the view found
                                                                                                        // under R.id.panel. Its result, not the view, is
                                                                                                        // kept.
                                                                                                        StatsPanelBinding panelBinding = StatsPanelBinding.bind(panelView);
                                                                                                        viewId = R.id.panelLayout;
                                                                                                        ConstraintLayout panelLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                        if (panelLayout != null) {
                                                                                                            viewId = R.id.controls;
                                                                                                            View controlsView = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (controlsView != null) {
                                                                                                                // IncludedControlsBinding.bind runs on the view
                                                                                                                // found under R.id.controls. It is the fourth and
                                                                                                                // last nested binding built here.
                                                                                                                IncludedControlsBinding controlsBinding = IncludedControlsBinding.bind(controlsView);
                                                                                                                viewId = R.id.hintText;
                                                                                                                AppCompatTextView hintText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                                if (hintText != null) {
                                                                                                                    viewId = R.id.optionList;
                                                                                                                    RecyclerView optionList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                                    if (optionList != null) {
                                                                                                                        viewId = R.id.scrollContainer;
                                                                                                                        HorizontalScrollView scrollContainer = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                                        if (scrollContainer != null) {
                                                                                                                            viewId = R.id.leftColumn;
                                                                                                                            LinearLayout leftColumn = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                                            if (leftColumn != null) {
                                                                                                                                viewId = R.id.rightColumn;
                                                                                                                                LinearLayout rightColumn = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                                                if (rightColumn != null) {
                                                                                                                                    viewId = R.id.bannerLayout;
                                                                                                                                    RelativeLayout bannerLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                                                    if (bannerLayout != null) {
                                                                                                                                        viewId = R.id.labelOne;
                                                                                                                                        AppCompatTextView labelOne = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                                                        if (labelOne != null) {
                                                                                                                                            viewId = R.id.labelTwo;
                                                                                                                                            AppCompatTextView labelTwo = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                                                            if (labelTwo != null) {
                                                                                                                                                viewId = R.id.labelThree;
                                                                                                                                                AppCompatTextView labelThree = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                if (labelThree != null) {
                                                                                                                                                    viewId = R.id.labelFour;
                                                                                                                                                    AppCompatTextView labelFour = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                    if (labelFour != null) {
                                                                                                                                                        viewId = R.id.labelFive;
                                                                                                                                                        AppCompatTextView labelFive = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                        if (labelFive != null) {
                                                                                                                                                            viewId = R.id.labelSix;
                                                                                                                                                            AppCompatTextView labelSix = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                            if (labelSix != null) {
                                                                                                                                                                viewId = R.id.labelSeven;
                                                                                                                                                                AppCompatTextView labelSeven = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                                if (labelSeven != null) {
                                                                                                                                                                    viewId = R.id.labelEight;
                                                                                                                                                                    AppCompatTextView labelEight = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                                    if (labelEight != null) {
                                                                                                                                                                        viewId = R.id.shapeLabel;
                                                                                                                                                                        ShapeTextView shapeLabel = (ShapeTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                                        if (shapeLabel != null) {
                                                                                                                                                                            // All 41 lookups have succeeded. The root cast comes
                                                                                                                                                                            // last, so a root that is not a ConstraintLayout is
                                                                                                                                                                            // detected only at this point.
                                                                                                                                                                            return new HomeLayoutBinding((ConstraintLayout) view, avatarImage, headerBinding, contentLayout, footerBinding, titleText, recyclerList, toolbarLayout, bottomLayout, animationView, actionRow, dividerView, iconFirst, iconSecond, iconThird, iconFourth, iconFifth, iconSixth, animationOverlay, sideLayout, tabRow, seekBar, progressLayout, animationBadge, panelBinding, panelLayout, controlsBinding, hintText, optionList, scrollContainer, leftColumn, rightColumn, bannerLayout, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight, shapeLabel);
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
                        }
                    }
                }
            }
        }
        // This is reached only when a check failed. viewId holds the failing id, and
        // getResourceName gives its package:type/entry name.
        String missingId = view.getResources().getResourceName(viewId);
        // The missing view is reported here, at bind time, as a NullPointerException naming the
        // id, so no binding is ever returned with an empty field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Overrides the member declared by androidx.viewbinding.ViewBinding and narrows the return type to ConstraintLayout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same instance that was passed to bind, not a copy and not a fresh lookup.
        return rootLayout;
    }
}
