/*
 * Binds a view tree rooted at a RelativeLayout to twenty-one typed child fields for later access
 * by callers. bind tries each required id in a fixed sequence and stores the id under test in a
 * local. When any lookup returns null, the nested checks fall through and the thrown
 * NullPointerException names that id. Only after every lookup succeeds is the root cast and the
 * private constructor called, so a binding never holds a null view. Field names do not always
 * follow ids: textView147 comes from R.id.text_input and textView158 from R.id.vibration_time.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class GiftPanelBinding implements ViewBinding {
    /**
     * Same object as the rootView passed to bind, cast to RelativeLayout.
     */
    private final RelativeLayout root;
    /**
     * Filled from R.id.avatar_language, the first lookup, so a tree lacking every child reports
     * this id.
     */
    public final ShapeTextView avatarLanguage;
    /**
     * The cast in bind requires a ShapeRelativeLayout or a subclass of it at R.id.gift_follow.
     */
    public final ShapeRelativeLayout giftFollow;
    public final ImageView giftCompassion;
    public final ImageView giftLike;
    public final ImageView giftFrontLamp;
    public final ShapeTextView giftSafe;
    public final ImageView ivAvatarLanguage;
    /**
     * Filled from R.id.host_gift.
     */
    public final ImageView hostGift;
    public final ImageView imageView11;
    public final ImageView imageView12;
    /**
     * The only view here typed as AppCompatImageView; an ImageView of another class at
     * R.id.image_view15 throws ClassCastException during bind.
     */
    public final AppCompatImageView imageView15;
    public final ImageView imageView7;
    /**
     * A ShapeLinearLayout, while linearLayout at the end is a plain LinearLayout from
     * R.id.linear_layout; both must be present.
     */
    public final ShapeLinearLayout linearLayout3;
    public final RelativeLayout relativeLayout4;
    /**
     * Filled from R.id.jiangli as a ShapeTextView.
     */
    public final ShapeTextView jiangli;
    /**
     * mNowYear and mSvgPopularity are both SVGAImageView, filled from R.id.m_now_year and
     * R.id.m_svg_popularity.
     */
    public final SVGAImageView mNowYear;
    public final SVGAImageView mSvgPopularity;
    /**
     * Filled from R.id.text_input and held as a TextView.
     */
    public final TextView textView147;
    /**
     * Filled from R.id.text_view157 as an AppCompatTextView.
     */
    public final AppCompatTextView textView157;
    /**
     * Filled from R.id.vibration_time.
     */
    public final TextView textView158;
    /**
     * The last id checked, so it is reported only when every earlier view was found.
     */
    public final LinearLayout linearLayout;
    
    /**
     * Argument order matches the field declaration order, with the root first; bind passes the
     * views in that order.
     */
    private GiftPanelBinding(RelativeLayout root, ShapeTextView avatarLanguage, ShapeRelativeLayout giftFollow, ImageView giftCompassion, ImageView giftLike, ImageView giftFrontLamp, ShapeTextView giftSafe, ImageView ivAvatarLanguage, ImageView hostGift, ImageView imageView11, ImageView imageView12, AppCompatImageView imageView15, ImageView imageView7, ShapeLinearLayout linearLayout3, RelativeLayout relativeLayout4, ShapeTextView jiangli, SVGAImageView mNowYear, SVGAImageView mSvgPopularity, TextView textView147, AppCompatTextView textView157, TextView textView158, LinearLayout linearLayout) {
        this.root = root;
        this.avatarLanguage = avatarLanguage;
        this.giftFollow = giftFollow;
        this.giftCompassion = giftCompassion;
        this.giftLike = giftLike;
        this.giftFrontLamp = giftFrontLamp;
        this.giftSafe = giftSafe;
        this.ivAvatarLanguage = ivAvatarLanguage;
        this.hostGift = hostGift;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView15 = imageView15;
        this.imageView7 = imageView7;
        this.linearLayout3 = linearLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.jiangli = jiangli;
        this.mNowYear = mNowYear;
        this.mSvgPopularity = mSvgPopularity;
        this.textView147 = textView147;
        this.textView157 = textView157;
        this.textView158 = textView158;
        this.linearLayout = linearLayout;
    }
    
    /**
     * Returns the RelativeLayout type so callers can use its API without casting.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
    
    /**
     * Walks twenty-one lookups; for a tree where gift_like is missing, the chain stops at its null
     * check, id keeps R.id.gift_like, and the later ids are never searched.
     */
    public static GiftPanelBinding bind(View rootView) {
        // Holds the id currently searched; it is declared outside the labeled block so the throw
        // can read it.
        int id;
        // No break targets this label; control leaves the block either through the innermost
        // return or by falling off its end into the throw.
        missingId: {
            id = R.id.avatar_language;
            ShapeTextView avatarLanguage = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (avatarLanguage != null) {
                id = R.id.gift_follow;
                ShapeRelativeLayout giftFollow = (ShapeRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (giftFollow != null) {
                    id = R.id.gift_compassion;
                    ImageView giftCompassion = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (giftCompassion != null) {
                        id = R.id.gift_like;
                        ImageView giftLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (giftLike != null) {
                            id = R.id.gift_front_lamp;
                            ImageView giftFrontLamp = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (giftFrontLamp != null) {
                                id = R.id.gift_safe;
                                ShapeTextView giftSafe = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                                if (giftSafe != null) {
                                    id = R.id.iv_avatar_language;
                                    ImageView ivAvatarLanguage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivAvatarLanguage != null) {
                                        id = R.id.host_gift;
                                        ImageView hostGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (hostGift != null) {
                                            id = R.id.image_view11;
                                            ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imageView11 != null) {
                                                id = R.id.image_view12;
                                                ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (imageView12 != null) {
                                                    id = R.id.image_view15;
                                                    AppCompatImageView imageView15 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (imageView15 != null) {
                                                        id = R.id.image_view7;
                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (imageView7 != null) {
                                                            id = R.id.linear_layout3;
                                                            ShapeLinearLayout linearLayout3 = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (linearLayout3 != null) {
                                                                id = R.id.relative_layout4;
                                                                RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (relativeLayout4 != null) {
                                                                    id = R.id.jiangli;
                                                                    ShapeTextView jiangli = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (jiangli != null) {
                                                                        id = R.id.m_now_year;
                                                                        SVGAImageView mNowYear = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (mNowYear != null) {
                                                                            id = R.id.m_svg_popularity;
                                                                            SVGAImageView mSvgPopularity = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (mSvgPopularity != null) {
                                                                                // The TextView cast accepts any TextView subclass at
                                                                                // R.id.text_input.
                                                                                id = R.id.text_input;
                                                                                TextView textView147 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (textView147 != null) {
                                                                                    id = R.id.text_view157;
                                                                                    AppCompatTextView textView157 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (textView157 != null) {
                                                                                        id = R.id.vibration_time;
                                                                                        TextView textView158 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textView158 != null) {
                                                                                            id = R.id.linear_layout;
                                                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (linearLayout != null) {
                                                                                                // The root cast happens here, after all lookups, so
                                                                                                // a root that is not a RelativeLayout throws
                                                                                                // ClassCastException rather than the missing-view
                                                                                                // error.
                                                                                                return new GiftPanelBinding((RelativeLayout) rootView, avatarLanguage, giftFollow, giftCompassion, giftLike, giftFrontLamp, giftSafe, ivAvatarLanguage, hostGift, imageView11, imageView12, imageView15, imageView7, linearLayout3, relativeLayout4, jiangli, mNowYear, mSvgPopularity, textView147, textView157, textView158, linearLayout);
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
        // getResourceName resolves the recorded id into its full resource name; for example, a
        // missing R.id.jiangli yields a message ending in the form package:id/jiangli.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
