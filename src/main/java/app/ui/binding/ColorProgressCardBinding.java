/*
 * Turns an already inflated card layout into typed references. bind(View) looks up thirty-three
 * child views by resource ID in one fixed order and casts each to its widget class. It then passes
 * them, with the root view, to a private constructor that stores them in final fields. A null from
 * any lookup ends the chain with a NullPointerException naming that ID, so a binding object exists
 * only when every child was found. Callers read the public fields directly and reach the root
 * through getRoot(), which the ViewBinding interface requires.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;
import com.melnovel.common.view.ColorGradientProgressBar;

/**
 * Implements ViewBinding so generic code can take any binding and call getRoot(); the return type
 * here is narrowed to ConstraintLayout, which saves callers a cast. Every field refers to a view
 * inside the tree passed to bind, so holding an instance keeps that whole tree reachable.
 */
public final class ColorProgressCardBinding implements ViewBinding {
    /**
     * Private because it is reached only through getRoot(). It is the same object as the View
     * argument to bind, cast to ConstraintLayout, so that root must be a ConstraintLayout or bind
     * throws ClassCastException on its last step.
     */
    private final ConstraintLayout rootLayout;
    /**
     * imageOne to imageFive are the first five lookups in bind; each is non-null once the binding
     * exists, because bind throws instead of passing a null here.
     */
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final AppCompatImageView imageThree;
    public final AppCompatImageView imageFour;
    public final AppCompatImageView imageFive;
    /**
     * Looked up sixth, between imageFive and imageSix, so if both it and a later view are absent
     * the error names this one.
     */
    public final LinearLayoutCompat toolbarLayout;
    /**
     * imageSix through imageSeventeen are looked up one after another after toolbarLayout; their
     * order in bind, not their order on screen, decides which missing ID is reported.
     */
    public final AppCompatImageView imageSix;
    public final AppCompatImageView imageSeven;
    public final AppCompatImageView imageEight;
    public final AppCompatImageView imageNine;
    public final AppCompatImageView imageTen;
    public final AppCompatImageView imageEleven;
    public final AppCompatImageView imageTwelve;
    public final AppCompatImageView imageThirteen;
    public final AppCompatImageView imageFourteen;
    public final AppCompatImageView imageFifteen;
    public final AppCompatImageView imageSixteen;
    public final AppCompatImageView imageSeventeen;
    /**
     * Typed as LinearLayoutCompat; if the layout declares an unrelated class under
     * card_action_layout, the cast in bind fails.
     */
    public final LinearLayoutCompat actionLayout;
    /**
     * Typed as the project's ColorGradientProgressBar, so the element under card_progress_bar must
     * be that class or a subclass. Otherwise the cast in bind throws ClassCastException rather
     * than the NullPointerException used for absent views.
     */
    public final ColorGradientProgressBar progressBar;
    /**
     * A second ConstraintLayout, distinct from the root; bind finds it by ID below the root, while
     * the root itself comes from the argument without any lookup.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Last container lookup; all text views are bound after it.
     */
    public final LinearLayoutCompat footerLayout;
    /**
     * titleText, subtitleText and bodyText are the first three text lookups and take the first
     * three text-view parameters of the constructor.
     */
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView bodyText;
    /**
     * captionOne to captionEight fill the last eight constructor parameters in order; captionEight
     * is the final lookup in bind and the only one whose success leads straight to construction.
     */
    public final AppCompatTextView captionOne;
    public final AppCompatTextView captionTwo;
    public final AppCompatTextView captionThree;
    public final AppCompatTextView captionFour;
    public final AppCompatTextView captionFive;
    public final AppCompatTextView captionSix;
    public final AppCompatTextView captionSeven;
    public final AppCompatTextView captionEight;

    /**
     * Private, so the only way to get an instance is bind, which guarantees all thirty-four
     * arguments are non-null. Arguments are positional: seventeen image views share one type and
     * eleven text views another. Swapping two of the same type still compiles but silently
     * attaches the wrong view to a field, so the parameter list, the assignments below and the
     * call in bind must stay in the same order.
     */
    private ColorProgressCardBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, LinearLayoutCompat linearLayoutCompat, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, AppCompatImageView appCompatImageView8, AppCompatImageView appCompatImageView9, AppCompatImageView appCompatImageView10, AppCompatImageView appCompatImageView11, AppCompatImageView appCompatImageView12, AppCompatImageView appCompatImageView13, AppCompatImageView appCompatImageView14, AppCompatImageView appCompatImageView15, AppCompatImageView appCompatImageView16, AppCompatImageView appCompatImageView17, LinearLayoutCompat linearLayoutCompat2, ColorGradientProgressBar colorGradientProgressBar, ConstraintLayout constraintLayout2, LinearLayoutCompat linearLayoutCompat3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11) {
        // The root is the only argument not found by ID; it arrives already cast from bind.
        this.rootLayout = constraintLayout;
        this.imageOne = appCompatImageView;
        this.imageTwo = appCompatImageView2;
        this.imageThree = appCompatImageView3;
        this.imageFour = appCompatImageView4;
        this.imageFive = appCompatImageView5;
        // The seventh parameter, counting the root as the first, is the first LinearLayoutCompat,
        // matching the sixth child lookup in bind.
        this.toolbarLayout = linearLayoutCompat;
        this.imageSix = appCompatImageView6;
        this.imageSeven = appCompatImageView7;
        this.imageEight = appCompatImageView8;
        this.imageNine = appCompatImageView9;
        this.imageTen = appCompatImageView10;
        this.imageEleven = appCompatImageView11;
        this.imageTwelve = appCompatImageView12;
        this.imageThirteen = appCompatImageView13;
        this.imageFourteen = appCompatImageView14;
        this.imageFifteen = appCompatImageView15;
        this.imageSixteen = appCompatImageView16;
        this.imageSeventeen = appCompatImageView17;
        // Parameters twenty to twenty-three, counting the root as the first, are actionLayout,
        // progressBar, contentLayout and footerLayout, in the order bind looks them up.
        this.actionLayout = linearLayoutCompat2;
        this.progressBar = colorGradientProgressBar;
        this.contentLayout = constraintLayout2;
        this.footerLayout = linearLayoutCompat3;
        // The eleven text views take the trailing parameters; since all eleven share one type,
        // only position tells them apart.
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.bodyText = appCompatTextView3;
        this.captionOne = appCompatTextView4;
        this.captionTwo = appCompatTextView5;
        this.captionThree = appCompatTextView6;
        this.captionFour = appCompatTextView7;
        this.captionFive = appCompatTextView8;
        this.captionSix = appCompatTextView9;
        this.captionSeven = appCompatTextView10;
        this.captionEight = appCompatTextView11;
    }

    /**
     * Walks the IDs one by one, each nested inside the previous null check, so a later lookup runs
     * only if every earlier one succeeded. A successful run returns from the innermost block, and
     * every failure falls out of the nesting to the throw at the end; the method never returns
     * null. Calling it twice on the same view gives two bindings that hold the same view objects.
     */
    public static ColorProgressCardBinding bind(View view) {
        // id is overwritten before each lookup and read only by the throw, so it always holds the
        // ID of the lookup that came back null. This holds only while it is assigned before the
        // findChildViewById call that uses it.
        int id = R.id.card_image_one;
        // findChildViewById searches below the given view, not the view itself; the explicit cast
        // throws ClassCastException if a view with this ID exists but is of an unrelated class.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.card_image_two;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView2 != null) {
                id = R.id.card_image_three;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (appCompatImageView3 != null) {
                    id = R.id.card_image_four;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView4 != null) {
                        id = R.id.card_image_five;
                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (appCompatImageView5 != null) {
                            // The toolbar container sits between the fifth and sixth images in the
                            // lookup order, so moving it changes which ID a broken layout reports
                            // first.
                            id = R.id.card_toolbar_layout;
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                            if (linearLayoutCompat != null) {
                                id = R.id.card_image_six;
                                AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (appCompatImageView6 != null) {
                                    id = R.id.card_image_seven;
                                    AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (appCompatImageView7 != null) {
                                        id = R.id.card_image_eight;
                                        AppCompatImageView appCompatImageView8 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                        if (appCompatImageView8 != null) {
                                            id = R.id.card_image_nine;
                                            AppCompatImageView appCompatImageView9 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                            if (appCompatImageView9 != null) {
                                                id = R.id.card_image_ten;
                                                AppCompatImageView appCompatImageView10 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                if (appCompatImageView10 != null) {
                                                    id = R.id.card_image_eleven;
                                                    AppCompatImageView appCompatImageView11 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                    if (appCompatImageView11 != null) {
                                                        id = R.id.card_image_twelve;
                                                        AppCompatImageView appCompatImageView12 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                        if (appCompatImageView12 != null) {
                                                            id = R.id.card_image_thirteen;
                                                            AppCompatImageView appCompatImageView13 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                            if (appCompatImageView13 != null) {
                                                                id = R.id.card_image_fourteen;
                                                                AppCompatImageView appCompatImageView14 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                if (appCompatImageView14 != null) {
                                                                    id = R.id.card_image_fifteen;
                                                                    AppCompatImageView appCompatImageView15 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (appCompatImageView15 != null) {
                                                                        id = R.id.card_image_sixteen;
                                                                        AppCompatImageView appCompatImageView16 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (appCompatImageView16 != null) {
                                                                            id = R.id.card_image_seventeen;
                                                                            AppCompatImageView appCompatImageView17 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                            if (appCompatImageView17 != null) {
                                                                                id = R.id.card_action_layout;
                                                                                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                                                                if (linearLayoutCompat2 != null) {
                                                                                    // The gradient bar is looked up with the same
                                                                                    // pattern; a plain ProgressBar under this ID would
                                                                                    // pass the null check but fail the cast.
                                                                                    id = R.id.card_progress_bar;
                                                                                    ColorGradientProgressBar colorGradientProgressBar = (ColorGradientProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                    if (colorGradientProgressBar != null) {
                                                                                        // Nested ConstraintLayout, found by ID like any
                                                                                        // other child; it is separate from the root cast
                                                                                        // further down.
                                                                                        id = R.id.card_content_layout;
                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (constraintLayout != null) {
                                                                                            id = R.id.card_footer_layout;
                                                                                            LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                                                                            if (linearLayoutCompat3 != null) {
                                                                                                // Text lookups begin here and run title, subtitle,
                                                                                                // body, then captions one to eight.
                                                                                                id = R.id.card_title_text;
                                                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (appCompatTextView != null) {
                                                                                                    id = R.id.card_subtitle_text;
                                                                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (appCompatTextView2 != null) {
                                                                                                        id = R.id.card_body_text;
                                                                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (appCompatTextView3 != null) {
                                                                                                            id = R.id.card_caption_one;
                                                                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (appCompatTextView4 != null) {
                                                                                                                id = R.id.card_caption_two;
                                                                                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (appCompatTextView5 != null) {
                                                                                                                    id = R.id.card_caption_three;
                                                                                                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (appCompatTextView6 != null) {
                                                                                                                        id = R.id.card_caption_four;
                                                                                                                        AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (appCompatTextView7 != null) {
                                                                                                                            id = R.id.card_caption_five;
                                                                                                                            AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (appCompatTextView8 != null) {
                                                                                                                                id = R.id.card_caption_six;
                                                                                                                                AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (appCompatTextView9 != null) {
                                                                                                                                    id = R.id.card_caption_seven;
                                                                                                                                    AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (appCompatTextView10 != null) {
                                                                                                                                        // Thirty-third and last child lookup; reaching its
                                                                                                                                        // null check means all thirty-two earlier views were
                                                                                                                                        // found.
                                                                                                                                        id = R.id.card_caption_eight;
                                                                                                                                        AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (appCompatTextView11 != null) {
                                                                                                                                            // Reached only when all thirty-three child views are
                                                                                                                                            // non-null. The root cast happens here, after every
                                                                                                                                            // lookup, so a wrong root class shows up as
                                                                                                                                            // ClassCastException only for a layout whose
                                                                                                                                            // children are all present.
                                                                                                                                            return new ColorProgressCardBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, linearLayoutCompat, appCompatImageView6, appCompatImageView7, appCompatImageView8, appCompatImageView9, appCompatImageView10, appCompatImageView11, appCompatImageView12, appCompatImageView13, appCompatImageView14, appCompatImageView15, appCompatImageView16, appCompatImageView17, linearLayoutCompat2, colorGradientProgressBar, constraintLayout, linearLayoutCompat3, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11);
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
        // Any failed check drops here with id still holding the failed ID. For example, if
        // card_image_three is absent, id was set to card_image_three just before its lookup, and
        // the two outer checks passed. The message then ends with the name getResourceName returns
        // for that ID, in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Satisfies ViewBinding by returning the view passed to bind, narrowed to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
