/*
 * Holds typed references to the child views of one already inflated layout whose root is a
 * RelativeLayout, so callers reach each child without their own findViewById calls. The static
 * bind method is the only way to create an instance. It looks up every child by resource id in a
 * fixed order and stops at the first one that is absent, throwing an exception that names that id.
 * Otherwise it hands all found views to the private constructor. The object keeps no state beyond
 * these final references, and getRoot returns the very view that was bound. Several fields are
 * filled from ids whose names differ from the field names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melnovel.common.view.ColorTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

/**
 * Implements ViewBinding, whose only contract is getRoot. Every other member is a public final
 * view reference set once at construction and never reassigned, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class HomeTabBinding implements ViewBinding {
    /**
     * The view passed to bind, exposed only through getRoot. It is not found by id but cast
     * directly, so its type depends on the top element of the layout.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * This field, like every view field here, is non-null only because bind refuses to construct
     * the binding when any lookup returns null; the annotation itself checks nothing at run time.
     */
    @NonNull
    public final SVGAImageView svgaHeader;

    @NonNull
    public final AppCompatImageView imageBack;

    @NonNull
    public final SVGAImageView svgaBadge;

    @NonNull
    public final AppCompatImageView imageShare;

    @NonNull
    public final AppCompatImageView imageFollow;

    @NonNull
    public final AppCompatImageView imageGift;

    @NonNull
    public final AppCompatImageView imageMic;

    @NonNull
    public final AppCompatImageView imageSetting;

    @NonNull
    public final AppCompatImageView imageAvatar;

    @NonNull
    public final SVGAImageView svgaFrame;

    @NonNull
    public final AppCompatImageView imageLive;

    @NonNull
    public final AppCompatImageView imageRank;

    /**
     * Filled from R.id.homeLayoutBottom rather than an id named after the field.
     * PlayerControlBinding has a field of the same name bound to R.id.playerLayoutBottom, so the
     * two must not be confused when editing layouts.
     */
    @NonNull
    public final LinearLayout layoutBottom;

    /**
     * Filled from R.id.homeLayoutTop and typed RelativeLayout, while
     * PlayerControlBinding.layoutTop is a ConstraintLayout from R.id.playerLayoutTop. If this
     * element's class in the layout changes, the field type must change too, or the typed
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final RelativeLayout layoutCenter;

    @NonNull
    public final RelativeLayout layoutEnd;

    /**
     * Filled from R.id.homeSvgaEffect; SvgaIconBinding.svgaEffect uses R.id.iconSvgaEffect, so
     * each layout keeps its own id for the same field name.
     */
    @NonNull
    public final SVGAImageView svgaEffect;

    /**
     * Filled from R.id.homePager, while TabHostBinding.pager comes from R.id.tabPager.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final SVGAImageView svgaBackground;

    /**
     * Filled from R.id.homeImageCover. It is typed as plain ImageView rather than
     * AppCompatImageView, so any ImageView subclass in the layout satisfies the assignment in
     * bind.
     */
    @NonNull
    public final ImageView imageCover;

    /**
     * Filled from R.id.textLabel, not from an id named after this field.
     * SvgaListBinding.textEmpty uses the same id, so changing it in one layout needs the matching
     * change in the other binding.
     */
    @NonNull
    public final AppCompatTextView textName;

    @NonNull
    public final AppCompatTextView textId;

    /**
     * textNotice and textTag are ColorTextView. The layout must declare those elements with that
     * class or a subclass, or the typed assignment in bind throws ClassCastException instead of
     * the missing-view exception.
     */
    @NonNull
    public final ColorTextView textNotice;

    @NonNull
    public final AppCompatTextView textFans;

    @NonNull
    public final AppCompatTextView textGold;

    /**
     * textCount1, textCount2 and textCount3 use ids that match their names and are looked up in
     * that order.
     */
    @NonNull
    public final AppCompatTextView textCount1;

    @NonNull
    public final AppCompatTextView textCount2;

    @NonNull
    public final AppCompatTextView textCount3;

    @NonNull
    public final ColorTextView textTag;

    /**
     * Private, so bind is the only place an instance is made. Parameters follow the lookup order
     * in bind. Adding a view means adding a field, a parameter, an assignment and a lookup
     * together, with the call in bind kept in this exact order. Many parameters share a type, such
     * as AppCompatImageView, so a swapped argument still compiles and silently binds the wrong
     * view.
     */
    private HomeTabBinding(@NonNull RelativeLayout root,
                           @NonNull SVGAImageView svgaHeader,
                           @NonNull AppCompatImageView imageBack,
                           @NonNull SVGAImageView svgaBadge,
                           @NonNull AppCompatImageView imageShare,
                           @NonNull AppCompatImageView imageFollow,
                           @NonNull AppCompatImageView imageGift,
                           @NonNull AppCompatImageView imageMic,
                           @NonNull AppCompatImageView imageSetting,
                           @NonNull AppCompatImageView imageAvatar,
                           @NonNull SVGAImageView svgaFrame,
                           @NonNull AppCompatImageView imageLive,
                           @NonNull AppCompatImageView imageRank,
                           @NonNull LinearLayout layoutBottom,
                           @NonNull RelativeLayout layoutTop,
                           @NonNull RelativeLayout layoutCenter,
                           @NonNull RelativeLayout layoutEnd,
                           @NonNull SVGAImageView svgaEffect,
                           @NonNull ViewPager2 pager,
                           @NonNull SVGAImageView svgaBackground,
                           @NonNull ImageView imageCover,
                           @NonNull AppCompatTextView textName,
                           @NonNull AppCompatTextView textId,
                           @NonNull ColorTextView textNotice,
                           @NonNull AppCompatTextView textFans,
                           @NonNull AppCompatTextView textGold,
                           @NonNull AppCompatTextView textCount1,
                           @NonNull AppCompatTextView textCount2,
                           @NonNull AppCompatTextView textCount3,
                           @NonNull ColorTextView textTag) {
        this.root = root;
        this.svgaHeader = svgaHeader;
        this.imageBack = imageBack;
        this.svgaBadge = svgaBadge;
        this.imageShare = imageShare;
        this.imageFollow = imageFollow;
        this.imageGift = imageGift;
        this.imageMic = imageMic;
        this.imageSetting = imageSetting;
        this.imageAvatar = imageAvatar;
        this.svgaFrame = svgaFrame;
        this.imageLive = imageLive;
        this.imageRank = imageRank;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.layoutCenter = layoutCenter;
        this.layoutEnd = layoutEnd;
        this.svgaEffect = svgaEffect;
        this.pager = pager;
        this.svgaBackground = svgaBackground;
        this.imageCover = imageCover;
        this.textName = textName;
        this.textId = textId;
        this.textNotice = textNotice;
        this.textFans = textFans;
        this.textGold = textGold;
        this.textCount1 = textCount1;
        this.textCount2 = textCount2;
        this.textCount3 = textCount3;
        this.textTag = textTag;
    }

    /**
     * Returns the RelativeLayout given to bind. The return type is narrowed from ViewBinding's
     * View, so callers get RelativeLayout without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Nothing is inflated here; view must already contain the layout. Each lookup is nested inside
     * the success branch of the previous one, so the first null ends the walk without trying later
     * ids. ViewBindings.findChildViewById searches the children of view and not view itself, so
     * the root's own id never satisfies a lookup.
     */
    @NonNull
    public static HomeTabBinding bind(@NonNull View view) {
        // Declared outside the chain and overwritten before every lookup, so when the chain falls
        // through it still holds the id that failed; the error path after the chain depends on
        // this.
        int id;
        id = R.id.svgaHeader;
        SVGAImageView svgaHeader = ViewBindings.findChildViewById(view, id);
        if (svgaHeader != null) {
            id = R.id.imageBack;
            AppCompatImageView imageBack = ViewBindings.findChildViewById(view, id);
            if (imageBack != null) {
                // Example: if svgaHeader and imageBack are found but R.id.svgaBadge is not, this
                // check fails. id keeps R.id.svgaBadge, the exception names that resource, and
                // none of the remaining lookups runs.
                id = R.id.svgaBadge;
                SVGAImageView svgaBadge = ViewBindings.findChildViewById(view, id);
                if (svgaBadge != null) {
                    id = R.id.imageShare;
                    AppCompatImageView imageShare = ViewBindings.findChildViewById(view, id);
                    if (imageShare != null) {
                        id = R.id.imageFollow;
                        AppCompatImageView imageFollow = ViewBindings.findChildViewById(view, id);
                        if (imageFollow != null) {
                            id = R.id.imageGift;
                            AppCompatImageView imageGift = ViewBindings.findChildViewById(view, id);
                            if (imageGift != null) {
                                id = R.id.imageMic;
                                AppCompatImageView imageMic = ViewBindings.findChildViewById(view, id);
                                if (imageMic != null) {
                                    id = R.id.imageSetting;
                                    AppCompatImageView imageSetting = ViewBindings.findChildViewById(view, id);
                                    if (imageSetting != null) {
                                        id = R.id.imageAvatar;
                                        AppCompatImageView imageAvatar = ViewBindings.findChildViewById(view, id);
                                        if (imageAvatar != null) {
                                            id = R.id.svgaFrame;
                                            SVGAImageView svgaFrame = ViewBindings.findChildViewById(view, id);
                                            if (svgaFrame != null) {
                                                id = R.id.imageLive;
                                                AppCompatImageView imageLive = ViewBindings.findChildViewById(view, id);
                                                if (imageLive != null) {
                                                    id = R.id.imageRank;
                                                    AppCompatImageView imageRank = ViewBindings.findChildViewById(view, id);
                                                    if (imageRank != null) {
                                                        // Uses the prefixed id R.id.homeLayoutBottom. The
                                                        // same prefix applies to the next lookup and to the
                                                        // effect, pager and cover lookups below, so renaming
                                                        // an id in the layout means editing the matching
                                                        // line here.
                                                        id = R.id.homeLayoutBottom;
                                                        LinearLayout layoutBottom = ViewBindings.findChildViewById(view, id);
                                                        if (layoutBottom != null) {
                                                            id = R.id.homeLayoutTop;
                                                            RelativeLayout layoutTop = ViewBindings.findChildViewById(view, id);
                                                            if (layoutTop != null) {
                                                                id = R.id.layoutCenter;
                                                                RelativeLayout layoutCenter = ViewBindings.findChildViewById(view, id);
                                                                if (layoutCenter != null) {
                                                                    id = R.id.layoutEnd;
                                                                    RelativeLayout layoutEnd = ViewBindings.findChildViewById(view, id);
                                                                    if (layoutEnd != null) {
                                                                        id = R.id.homeSvgaEffect;
                                                                        SVGAImageView svgaEffect = ViewBindings.findChildViewById(view, id);
                                                                        if (svgaEffect != null) {
                                                                            id = R.id.homePager;
                                                                            ViewPager2 pager = ViewBindings.findChildViewById(view, id);
                                                                            if (pager != null) {
                                                                                id = R.id.svgaBackground;
                                                                                SVGAImageView svgaBackground = ViewBindings.findChildViewById(view, id);
                                                                                if (svgaBackground != null) {
                                                                                    id = R.id.homeImageCover;
                                                                                    ImageView imageCover = ViewBindings.findChildViewById(view, id);
                                                                                    if (imageCover != null) {
                                                                                        // If this element is absent, the exception names
                                                                                        // textLabel, not textName, because the message is
                                                                                        // built from the resource name of id and not from
                                                                                        // the field name.
                                                                                        id = R.id.textLabel;
                                                                                        AppCompatTextView textName = ViewBindings.findChildViewById(view, id);
                                                                                        if (textName != null) {
                                                                                            id = R.id.textId;
                                                                                            AppCompatTextView textId = ViewBindings.findChildViewById(view, id);
                                                                                            if (textId != null) {
                                                                                                id = R.id.textNotice;
                                                                                                ColorTextView textNotice = ViewBindings.findChildViewById(view, id);
                                                                                                if (textNotice != null) {
                                                                                                    id = R.id.textFans;
                                                                                                    AppCompatTextView textFans = ViewBindings.findChildViewById(view, id);
                                                                                                    if (textFans != null) {
                                                                                                        id = R.id.textGold;
                                                                                                        AppCompatTextView textGold = ViewBindings.findChildViewById(view, id);
                                                                                                        if (textGold != null) {
                                                                                                            id = R.id.textCount1;
                                                                                                            AppCompatTextView textCount1 = ViewBindings.findChildViewById(view, id);
                                                                                                            if (textCount1 != null) {
                                                                                                                id = R.id.textCount2;
                                                                                                                AppCompatTextView textCount2 = ViewBindings.findChildViewById(view, id);
                                                                                                                if (textCount2 != null) {
                                                                                                                    id = R.id.textCount3;
                                                                                                                    AppCompatTextView textCount3 = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (textCount3 != null) {
                                                                                                                        id = R.id.textTag;
                                                                                                                        ColorTextView textTag = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (textTag != null) {
                                                                                                                            // The cast of view to RelativeLayout runs only after
                                                                                                                            // all children were found. If the layout's top
                                                                                                                            // element is another class, bind throws
                                                                                                                            // ClassCastException here rather than the
                                                                                                                            // missing-view exception. Arguments must follow the
                                                                                                                            // constructor's parameter order exactly.
                                                                                                                            return new HomeTabBinding((RelativeLayout) view,
                                                                                                                                    svgaHeader, imageBack, svgaBadge, imageShare, imageFollow,
                                                                                                                                    imageGift, imageMic, imageSetting, imageAvatar, svgaFrame,
                                                                                                                                    imageLive, imageRank, layoutBottom, layoutTop, layoutCenter,
                                                                                                                                    layoutEnd, svgaEffect, pager, svgaBackground, imageCover,
                                                                                                                                    textName, textId, textNotice, textFans, textGold, textCount1,
                                                                                                                                    textCount2, textCount3, textTag);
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
        // Reached only when some lookup returned null. getResourceName turns the id kept in id
        // into its full name in package:type/entry form, so the message identifies the missing
        // element.
        String missingId = view.getResources().getResourceName(id);
        // For a missing child, bind throws instead of returning null or a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
