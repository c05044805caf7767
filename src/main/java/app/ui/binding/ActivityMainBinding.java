/*
 * Gives typed field access to the views of the main-screen layout. Its root is cast to
 * CoordinatorLayout, and it contains an AppBarLayout, a CollapsingToolbarLayout, a RadioGroup, a
 * RecyclerView and an SVGAImageView among others. bind finds twenty-four required views in a fixed
 * order and throws, naming the first one absent. Only after all of them are found does it build
 * the instance and fill four further fields with lookups that may fail. The inflate overloads
 * create R.layout.activityMainLayout and pass its root to bind. The twenty-four final fields are
 * non-null on any returned instance, but idText, backImage, bottomButton and spacerView can be
 * null and can be reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

/**
 * Mixes two kinds of field: final fields checked by bind, and public mutable fields set after
 * construction without any check.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    /**
     * Each final field below is non-null on any instance bind returns. Their order matches both
     * the constructor parameters and the lookup order in bind.
     */
    public final TextView titleText;
    public final AppBarLayout appBar;
    public final ImageView logoImage;
    public final LinearLayout tabsLayout;
    public final TextView subtitleText;
    public final RelativeLayout headerLayout;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final TextView nameText;
    /**
     * maleRadio and femaleRadio are found by their own ids, not through genderGroup. The
     * RadioGroup is looked up later and is required in its own right.
     */
    public final RadioButton maleRadio;
    public final TextView ageText;
    public final RadioButton femaleRadio;
    public final TextView countText;
    public final TextView descriptionText;
    public final ImageView iconImage;
    public final RadioGroup genderGroup;
    public final RecyclerView listView;
    public final Button submitButton;
    public final TextView statusText;
    public final RelativeLayout contentLayout;
    /**
     * The cast in bind makes the view under mainSvgaId fail with ClassCastException if it is not
     * an SVGAImageView or a subclass.
     */
    public final SVGAImageView svgaView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RelativeLayout footerLayout;
    public final TextView footerText;
    /** Views MyClanActivity reads besides the ones above (broker id, back, bottom button, status-bar spacer). */
    public TextView idText;
    /**
     * These four fields are neither final nor constructor parameters. bind assigns them after
     * construction without a null check, so each one is null when its id is absent from the
     * layout, and code that uses them has to test for null.
     */
    public ImageView backImage;
    public TextView bottomButton;
    /**
     * spacerView is typed as plain View, so any view class under mainSpacerId is accepted. The
     * other three fields narrow the generic lookup result to TextView or ImageView at the
     * assignment, which throws ClassCastException on a mismatch.
     */
    public View spacerView;

    /**
     * Takes only the twenty-four required views. The four optional fields stay null here and are
     * filled by bind afterwards. The parameter order must match the call in bind: many
     * neighbouring parameters share a type, so a swap would compile and assign views to the wrong
     * fields.
     */
    private ActivityMainBinding(CoordinatorLayout rootView,
                                TextView titleText,
                                AppBarLayout appBar,
                                ImageView logoImage,
                                LinearLayout tabsLayout,
                                TextView subtitleText,
                                RelativeLayout headerLayout,
                                ImageView avatarImage,
                                ImageView badgeImage,
                                TextView nameText,
                                RadioButton maleRadio,
                                TextView ageText,
                                RadioButton femaleRadio,
                                TextView countText,
                                TextView descriptionText,
                                ImageView iconImage,
                                RadioGroup genderGroup,
                                RecyclerView listView,
                                Button submitButton,
                                TextView statusText,
                                RelativeLayout contentLayout,
                                SVGAImageView svgaView,
                                CollapsingToolbarLayout collapsingToolbar,
                                RelativeLayout footerLayout,
                                TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.appBar = appBar;
        this.logoImage = logoImage;
        this.tabsLayout = tabsLayout;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.maleRadio = maleRadio;
        this.ageText = ageText;
        this.femaleRadio = femaleRadio;
        this.countText = countText;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.genderGroup = genderGroup;
        this.listView = listView;
        this.submitButton = submitButton;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.svgaView = svgaView;
        this.collapsingToolbar = collapsingToolbar;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    @Override
    public CoordinatorLayout getRoot() {
        // Returns the view passed to bind, already cast to CoordinatorLayout.
        return rootView;
    }

    /**
     * rootView must be this layout's root and a CoordinatorLayout. The cast at construction throws
     * ClassCastException for any other root class, but it runs only after all required lookups
     * have succeeded.
     */
    public static ActivityMainBinding bind(View rootView) {
        // viewId tracks the id being searched. It is updated before every lookup, so the exception
        // at the end reports the first missing required view.
        int viewId = R.id.mainTitleId;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleText != null) {
            viewId = R.id.mainAppBarId;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (appBar != null) {
                viewId = R.id.mainLogoId;
                ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (logoImage != null) {
                    viewId = R.id.mainTabsId;
                    LinearLayout tabsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                    if (tabsLayout != null) {
                        viewId = R.id.mainSubtitleId;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (subtitleText != null) {
                            viewId = R.id.mainHeaderId;
                            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                            if (headerLayout != null) {
                                viewId = R.id.mainAvatarId;
                                ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                if (avatarImage != null) {
                                    viewId = R.id.mainBadgeId;
                                    ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (badgeImage != null) {
                                        viewId = R.id.mainNameId;
                                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (nameText != null) {
                                            viewId = R.id.mainMaleId;
                                            // As with every lookup here, the cast runs before the
                                            // null check. A view of the wrong class under
                                            // mainMaleId throws ClassCastException rather than the
                                            // missing-view exception.
                                            RadioButton maleRadio = (RadioButton) ViewBindings.findChildViewById(rootView, viewId);
                                            if (maleRadio != null) {
                                                viewId = R.id.mainAgeId;
                                                TextView ageText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (ageText != null) {
                                                    viewId = R.id.mainFemaleId;
                                                    RadioButton femaleRadio = (RadioButton) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (femaleRadio != null) {
                                                        viewId = R.id.mainCountId;
                                                        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                        if (countText != null) {
                                                            viewId = R.id.mainDescriptionId;
                                                            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                            if (descriptionText != null) {
                                                                viewId = R.id.mainIconId;
                                                                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                if (iconImage != null) {
                                                                    viewId = R.id.mainGenderId;
                                                                    RadioGroup genderGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (genderGroup != null) {
                                                                        viewId = R.id.mainListId;
                                                                        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (listView != null) {
                                                                            viewId = R.id.mainSubmitId;
                                                                            Button submitButton = (Button) ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (submitButton != null) {
                                                                                viewId = R.id.mainStatusId;
                                                                                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (statusText != null) {
                                                                                    viewId = R.id.mainContentId;
                                                                                    RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (contentLayout != null) {
                                                                                        viewId = R.id.mainSvgaId;
                                                                                        SVGAImageView svgaView = (SVGAImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (svgaView != null) {
                                                                                            viewId = R.id.mainCollapsingId;
                                                                                            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (collapsingToolbar != null) {
                                                                                                viewId = R.id.mainFooterId;
                                                                                                RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (footerLayout != null) {
                                                                                                    viewId = R.id.mainFooterTextId;
                                                                                                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                    if (footerText != null) {
                                                                                                        // Reached only after all twenty-four required
                                                                                                        // lookups have succeeded.
                                                                                                        ActivityMainBinding binding = new ActivityMainBinding((CoordinatorLayout) rootView, titleText, appBar, logoImage, tabsLayout, subtitleText, headerLayout, avatarImage, badgeImage, nameText, maleRadio, ageText, femaleRadio, countText, descriptionText, iconImage, genderGroup, listView, submitButton, statusText, contentLayout, svgaView, collapsingToolbar, footerLayout, footerText);
                                                                                                        // The optional lookups run against rootView after
                                                                                                        // the instance exists and have no null checks. A
                                                                                                        // layout without mainIdTextId, mainBackId,
                                                                                                        // mainBottomButtonId or mainSpacerId still binds,
                                                                                                        // leaving the matching field null. Because these
                                                                                                        // lookups sit inside the innermost if, they never
                                                                                                        // run when a required view is missing.
                                                                                                        binding.idText = ViewBindings.findChildViewById(rootView, R.id.mainIdTextId);
                                                                                                        binding.backImage = ViewBindings.findChildViewById(rootView, R.id.mainBackId);
                                                                                                        binding.bottomButton = ViewBindings.findChildViewById(rootView, R.id.mainBottomButtonId);
                                                                                                        binding.spacerView = ViewBindings.findChildViewById(rootView, R.id.mainSpacerId);
                                                                                                        // Returned with the optional fields already set. A
                                                                                                        // caller can still overwrite them, because they are
                                                                                                        // not final.
                                                                                                        return binding;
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
        // Worked case: if titleText through nameText are found but no view sits under mainMaleId,
        // the chain stops at the tenth check with viewId equal to R.id.mainMaleId, and that name
        // goes into the message. The remaining fourteen ids are never searched.
        String missingId = rootView.getResources().getResourceName(viewId);
        // A missing optional view never leads here. Only the required chain can throw.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent and leaves the root detached.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout root itself. A non-null parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.activityMainLayout, parent, false);
        // parent must be non-null when attachToParent is true, because addView on a null parent
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind re-checks the newly inflated layout, so a layout file lacking a required id fails
        // at inflate time rather than at a later field access.
        return bind(root);
    }

}
