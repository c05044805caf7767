/*
 * Binds a LinearLayout-rooted tree of 27 required children: six SVGA animation views, eight image
 * views, four row containers and nine text views. bind looks each child up by id under the root in
 * a fixed order. Each lookup runs only if the one before it succeeded. The first null result skips
 * every later lookup and ends in a NullPointerException naming that id. When all 27 are found, the
 * private constructor copies them into public final fields, and getRoot returns the root. The
 * order of fields, constructor parameters and lookups is the same, so a new view must be added at
 * matching positions in all four places.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.ColorTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.MelnoVel.app.R;

/**
 * View binding for a layout with several SVGA animation views, image views, rows and text fields.
 */
public final class ExtendedProfileBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to LinearLayout. It is exposed only through getRoot and is
     * never searched for by id itself.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Found with R.id.svgaAnimation, the same constant SvgaListBinding2 uses for its animation
     * view. Each bind searches only under its own root, so the two layouts can share that id
     * without finding each other's views.
     */
    @NonNull
    public final SVGAImageView svgaFirst;

    /**
     * svgaSecond through svgaFifth are looked up directly after svgaFirst, in numeric order. The
     * sixth SVGA view comes much later in the chain.
     */
    @NonNull
    public final SVGAImageView svgaSecond;

    @NonNull
    public final SVGAImageView svgaThird;

    @NonNull
    public final SVGAImageView svgaFourth;

    @NonNull
    public final SVGAImageView svgaFifth;

    /**
     * The eight image views are looked up in numeric order, starting right after svgaFifth and
     * ending before the first row.
     */
    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final AppCompatImageView iconFive;

    @NonNull
    public final AppCompatImageView iconSix;

    @NonNull
    public final AppCompatImageView iconSeven;

    @NonNull
    public final AppCompatImageView iconEight;

    /**
     * The rows alternate in type: one and three are RelativeLayout, two and four are LinearLayout.
     * findChildViewById returns its generic type, so the cast happens at the assignment in bind.
     * If the view in the layout has another class, a ClassCastException is thrown there, not the
     * missing-view NullPointerException.
     */
    @NonNull
    public final RelativeLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final RelativeLayout rowThree;

    @NonNull
    public final LinearLayout rowFour;

    /**
     * Declared after the rows and looked up in that same place, after rowFour, so it does not
     * follow the other five SVGA views.
     */
    @NonNull
    public final SVGAImageView svgaSixth;

    /**
     * First of nine text fields. Seven are AppCompatTextView, while goldText and coinText use the
     * project's ColorTextView. Each field's declared type must match the view class in the layout.
     */
    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView levelText;

    /**
     * One of the two ColorTextView fields. If it is absent, the lookup fails with the same
     * missing-view exception as any other child.
     */
    @NonNull
    public final ColorTextView goldText;

    @NonNull
    public final AppCompatTextView pointText;

    @NonNull
    public final AppCompatTextView rankText;

    @NonNull
    public final ColorTextView coinText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Private, so instances come only from bind, which passes a non-null value for each of the 28
     * parameters. Many neighbouring parameters share a type; for example, iconOne through
     * iconEight are all AppCompatImageView. If two of them are swapped here or in the new call,
     * the code still compiles but the fields point at the wrong views.
     */
    private ExtendedProfileBinding(@NonNull LinearLayout root,
                                   @NonNull SVGAImageView svgaFirst,
                                   @NonNull SVGAImageView svgaSecond,
                                   @NonNull SVGAImageView svgaThird,
                                   @NonNull SVGAImageView svgaFourth,
                                   @NonNull SVGAImageView svgaFifth,
                                   @NonNull AppCompatImageView iconOne,
                                   @NonNull AppCompatImageView iconTwo,
                                   @NonNull AppCompatImageView iconThree,
                                   @NonNull AppCompatImageView iconFour,
                                   @NonNull AppCompatImageView iconFive,
                                   @NonNull AppCompatImageView iconSix,
                                   @NonNull AppCompatImageView iconSeven,
                                   @NonNull AppCompatImageView iconEight,
                                   @NonNull RelativeLayout rowOne,
                                   @NonNull LinearLayout rowTwo,
                                   @NonNull RelativeLayout rowThree,
                                   @NonNull LinearLayout rowFour,
                                   @NonNull SVGAImageView svgaSixth,
                                   @NonNull AppCompatTextView nameText,
                                   @NonNull AppCompatTextView levelText,
                                   @NonNull ColorTextView goldText,
                                   @NonNull AppCompatTextView pointText,
                                   @NonNull AppCompatTextView rankText,
                                   @NonNull ColorTextView coinText,
                                   @NonNull AppCompatTextView countText,
                                   @NonNull AppCompatTextView noteText,
                                   @NonNull AppCompatTextView footerText) {
        this.root = root;
        this.svgaFirst = svgaFirst;
        this.svgaSecond = svgaSecond;
        this.svgaThird = svgaThird;
        this.svgaFourth = svgaFourth;
        this.svgaFifth = svgaFifth;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.svgaSixth = svgaSixth;
        this.nameText = nameText;
        this.levelText = levelText;
        this.goldText = goldText;
        this.pointText = pointText;
        this.rankText = rankText;
        this.coinText = coinText;
        this.countText = countText;
        this.noteText = noteText;
        this.footerText = footerText;
    }

    @NonNull
    public static ExtendedProfileBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup. It is reassigned before every findChildViewById, so
        // when the chain exits it names the child that was not found.
        int id;
        // Start of a chain of 27 nested checks. Each level looks up one child and goes deeper only
        // on a non-null result, so lookups stop at the first absence.
        id = R.id.svgaAnimation;
        SVGAImageView svgaFirst = ViewBindings.findChildViewById(rootView, id);
        if (svgaFirst != null) {
            id = R.id.extendedSvgaSecond;
            SVGAImageView svgaSecond = ViewBindings.findChildViewById(rootView, id);
            if (svgaSecond != null) {
                id = R.id.extendedSvgaThird;
                SVGAImageView svgaThird = ViewBindings.findChildViewById(rootView, id);
                if (svgaThird != null) {
                    id = R.id.extendedSvgaFourth;
                    SVGAImageView svgaFourth = ViewBindings.findChildViewById(rootView, id);
                    if (svgaFourth != null) {
                        id = R.id.extendedSvgaFifth;
                        SVGAImageView svgaFifth = ViewBindings.findChildViewById(rootView, id);
                        if (svgaFifth != null) {
                            id = R.id.extendedIconOne;
                            AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
                            if (iconOne != null) {
                                id = R.id.extendedIconTwo;
                                AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
                                if (iconTwo != null) {
                                    id = R.id.extendedIconThree;
                                    AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
                                    if (iconThree != null) {
                                        id = R.id.extendedIconFour;
                                        AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
                                        if (iconFour != null) {
                                            id = R.id.extendedIconFive;
                                            AppCompatImageView iconFive = ViewBindings.findChildViewById(rootView, id);
                                            if (iconFive != null) {
                                                id = R.id.extendedIconSix;
                                                AppCompatImageView iconSix = ViewBindings.findChildViewById(rootView, id);
                                                if (iconSix != null) {
                                                    id = R.id.extendedIconSeven;
                                                    AppCompatImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
                                                    if (iconSeven != null) {
                                                        id = R.id.extendedIconEight;
                                                        AppCompatImageView iconEight = ViewBindings.findChildViewById(rootView, id);
                                                        if (iconEight != null) {
                                                            // The rows are looked up after all eight icons. A
                                                            // missing row means no later view, including
                                                            // svgaSixth and the text fields, is looked up.
                                                            id = R.id.extendedRowOne;
                                                            RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
                                                            if (rowOne != null) {
                                                                id = R.id.extendedRowTwo;
                                                                LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
                                                                if (rowTwo != null) {
                                                                    id = R.id.extendedRowThree;
                                                                    RelativeLayout rowThree = ViewBindings.findChildViewById(rootView, id);
                                                                    if (rowThree != null) {
                                                                        id = R.id.extendedRowFour;
                                                                        LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
                                                                        if (rowFour != null) {
                                                                            id = R.id.extendedSvgaSixth;
                                                                            SVGAImageView svgaSixth = ViewBindings.findChildViewById(rootView, id);
                                                                            if (svgaSixth != null) {
                                                                                // The nine text lookups close the chain. footerText
                                                                                // is the last one, and only its success reaches the
                                                                                // constructor call.
                                                                                id = R.id.extendedNameText;
                                                                                AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (nameText != null) {
                                                                                    id = R.id.extendedLevelText;
                                                                                    AppCompatTextView levelText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (levelText != null) {
                                                                                        id = R.id.extendedGoldText;
                                                                                        ColorTextView goldText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (goldText != null) {
                                                                                            id = R.id.extendedPointText;
                                                                                            AppCompatTextView pointText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (pointText != null) {
                                                                                                id = R.id.extendedRankText;
                                                                                                AppCompatTextView rankText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rankText != null) {
                                                                                                    id = R.id.extendedCoinText;
                                                                                                    ColorTextView coinText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (coinText != null) {
                                                                                                        id = R.id.extendedCountText;
                                                                                                        AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (countText != null) {
                                                                                                            id = R.id.extendedNoteText;
                                                                                                            AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (noteText != null) {
                                                                                                                id = R.id.extendedFooterText;
                                                                                                                AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (footerText != null) {
                                                                                                                    // The cast of rootView to LinearLayout runs only
                                                                                                                    // after all 27 children were found. A root of
                                                                                                                    // another class throws ClassCastException here, not
                                                                                                                    // the missing-view exception.
                                                                                                                    return new ExtendedProfileBinding((LinearLayout) rootView,
                                                                                                                            svgaFirst, svgaSecond, svgaThird, svgaFourth, svgaFifth,
                                                                                                                            iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix,
                                                                                                                            iconSeven, iconEight, rowOne, rowTwo, rowThree, rowFour,
                                                                                                                            svgaSixth, nameText, levelText, goldText, pointText,
                                                                                                                            rankText, coinText, countText, noteText, footerText);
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
        // Reached only when some lookup returned null. Example: if every child up to countText is
        // found but noteText is not, id holds R.id.extendedNoteText, footerText is never looked
        // up, and the message names the noteText resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
     * methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
