/*
 * Holds typed references to 31 child views of an already-inflated layout whose root is a
 * RelativeLayout, so callers read fields instead of searching the view tree themselves. The static
 * bind method looks each view up by resource ID in a fixed order and stops at the first one that
 * is absent. On success it casts the root and passes it with all 31 views to the private
 * constructor; on failure it throws an exception that names the missing ID. Once built, the object
 * never changes, because every field is final and getRoot hands back the same root view that bind
 * received.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.melnovel.common.view.ColorTextView;
import com.melnovel.room.views.GameStepView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

/**
 * Implements ViewBinding, so code written against that interface can call getRoot without knowing
 * the concrete layout class. The covariant return type lets callers of this class get a
 * RelativeLayout directly. Instances come only from bind, because the constructor is private.
 */
public final class GameRoomBinding2 implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the very view passed to bind, only cast to
     * RelativeLayout, so it is the same object and not a copy or a new layout.
     */
    private final RelativeLayout root;

    /**
     * Looked up first, under R.id.ll_game_title. When it is absent, no further lookups run and the
     * exception names this ID.
     */
    public final LinearLayout topBar;

    /**
     * Declared as GameStepView, so callers reach that class's own methods without a cast. If the
     * view under R.id.auction_step_view is some other type, the cast in bind fails with
     * ClassCastException.
     */
    public final GameStepView stepView;

    /**
     * Five fields in this class hold SVGAImageView instances, bound to R.id.iv_back_game,
     * R.id.iv_gamer_join, R.id.iv_buy_game, R.id.iv_game_ad and R.id.iv_g_click. The binding only
     * stores them and does not start or stop any animation itself.
     */
    public final SVGAImageView animationFirst;

    public final LinearLayout panelSecond;

    public final SVGAImageView animationSecond;

    public final ImageView iconFirst;

    public final ImageView iconSecond;

    /**
     * Typed AppCompatImageView, like the other five button fields, while the three icon fields use
     * ImageView. The declared type decides which cast bind applies to the view it finds.
     */
    public final AppCompatImageView buttonFirst;

    public final AppCompatImageView buttonSecond;

    public final AppCompatImageView buttonThird;

    public final AppCompatImageView buttonFourth;

    public final SVGAImageView animationThird;

    public final AppCompatImageView buttonFifth;

    public final AppCompatImageView buttonSixth;

    public final LinearLayout footer;

    /**
     * The first of three RelativeLayout groups, bound to R.id.rl_guild_image_layout. Only the
     * group view itself is held; none of its children get fields unless they carry another of the
     * looked-up IDs.
     */
    public final RelativeLayout sectionFirst;

    public final RelativeLayout sectionSecond;

    public final RelativeLayout sectionThird;

    public final ConstraintLayout containerFirst;

    public final ConstraintLayout containerSecond;

    public final SVGAImageView animationFourth;

    /**
     * Bound from R.id.rv_game_pos and cast to ViewPager2. The binding sets no adapter, so no pages
     * appear until a caller supplies one.
     */
    public final ViewPager2 viewPager;

    public final SVGAImageView animationFifth;

    public final ImageView iconThird;

    public final AppCompatTextView labelFirst;

    public final AppCompatTextView labelSecond;

    public final AppCompatTextView labelThird;

    /**
     * ColorTextView is the type of two of the seven text fields, at R.id.tv_g_count_str and
     * R.id.tv_i_prop; the other five are AppCompatTextView. Bind casts each found view to the
     * declared type of its field.
     */
    public final ColorTextView colorLabelFirst;

    public final AppCompatTextView labelFourth;

    public final AppCompatTextView labelFifth;

    public final ColorTextView colorLabelSecond;

    /**
     * Assigns each argument to its field without any checks. The arguments come in the same order
     * as the lookups in bind, 32 in all counting the root. Bind is the only caller and has already
     * rejected every null, so no field of any instance is null.
     */
    private GameRoomBinding2(RelativeLayout root, LinearLayout topBar, GameStepView stepView, SVGAImageView animationFirst, LinearLayout panelSecond,
            SVGAImageView animationSecond, ImageView iconFirst, ImageView iconSecond, AppCompatImageView buttonFirst, AppCompatImageView buttonSecond,
            AppCompatImageView buttonThird, AppCompatImageView buttonFourth, SVGAImageView animationThird, AppCompatImageView buttonFifth,
            AppCompatImageView buttonSixth, LinearLayout footer, RelativeLayout sectionFirst, RelativeLayout sectionSecond,
            RelativeLayout sectionThird, ConstraintLayout containerFirst, ConstraintLayout containerSecond, SVGAImageView animationFourth,
            ViewPager2 viewPager, SVGAImageView animationFifth, ImageView iconThird, AppCompatTextView labelFirst, AppCompatTextView labelSecond,
            AppCompatTextView labelThird, ColorTextView colorLabelFirst, AppCompatTextView labelFourth, AppCompatTextView labelFifth,
            ColorTextView colorLabelSecond) {
        this.root = root;
        this.topBar = topBar;
        this.stepView = stepView;
        this.animationFirst = animationFirst;
        this.panelSecond = panelSecond;
        this.animationSecond = animationSecond;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.buttonFourth = buttonFourth;
        this.animationThird = animationThird;
        this.buttonFifth = buttonFifth;
        this.buttonSixth = buttonSixth;
        this.footer = footer;
        this.sectionFirst = sectionFirst;
        this.sectionSecond = sectionSecond;
        this.sectionThird = sectionThird;
        this.containerFirst = containerFirst;
        this.containerSecond = containerSecond;
        this.animationFourth = animationFourth;
        this.viewPager = viewPager;
        this.animationFifth = animationFifth;
        this.iconThird = iconThird;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.colorLabelFirst = colorLabelFirst;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.colorLabelSecond = colorLabelSecond;
    }

    /**
     * Returns the stored root. Repeated calls give the same instance, which is the View originally
     * passed to bind.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Builds the binding from a view that already contains the layout; nothing is inflated here.
     * Each of the 31 lookups runs only after the previous one found a view, and the root is cast
     * only after the last lookup succeeds. A missing view raises NullPointerException. A found
     * view or a root of a different type than declared raises ClassCastException.
     */
    public static GameRoomBinding2 bind(View rootView) {
        // Holds the ID of the lookup in progress. It is reassigned just before each search and not
        // after a failed one, so it still names the first missing view when control leaves the
        // labeled block.
        int id;
        // A labeled block lets a failed lookup at any nesting depth drop out of the whole chain in
        // one step. The only way to finish bind normally is the return deep inside the block, so
        // reaching the code after it always means a view was missing.
        missingId: {
            // Example: if this lookup and the next four succeed but the search for
            // R.id.iv_vr_community returns null, id equals R.id.iv_vr_community when the block
            // exits, and the message names that resource.
            id = R.id.ll_game_title;
            // findChildViewById returns null, rather than throwing, when no view under rootView
            // has the ID, and the null checks rely on that. The cast applies only to a view that
            // was found. If an ID occurs more than once, the library's search order picks which
            // view is bound.
            LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            // A null here skips every remaining lookup, because all later searches sit inside this
            // if.
            if (topBar != null) {
                id = R.id.auction_step_view;
                GameStepView stepView = (GameStepView) ViewBindings.findChildViewById(rootView, id);
                if (stepView != null) {
                    id = R.id.iv_back_game;
                    SVGAImageView animationFirst = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                    if (animationFirst != null) {
                        id = R.id.ll_guild_photo;
                        LinearLayout panelSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (panelSecond != null) {
                            id = R.id.iv_gamer_join;
                            SVGAImageView animationSecond = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                            if (animationSecond != null) {
                                id = R.id.iv_vr_community;
                                ImageView iconFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (iconFirst != null) {
                                    id = R.id.iv_report;
                                    ImageView iconSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (iconSecond != null) {
                                        id = R.id.iv_msg_setting;
                                        AppCompatImageView buttonFirst = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (buttonFirst != null) {
                                            id = R.id.iv_llow_setting;
                                            AppCompatImageView buttonSecond = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (buttonSecond != null) {
                                                id = R.id.iv_help;
                                                AppCompatImageView buttonThird = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (buttonThird != null) {
                                                    id = R.id.iv_change_game;
                                                    AppCompatImageView buttonFourth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (buttonFourth != null) {
                                                        id = R.id.iv_buy_game;
                                                        SVGAImageView animationThird = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (animationThird != null) {
                                                            id = R.id.iv_aide;
                                                            AppCompatImageView buttonFifth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (buttonFifth != null) {
                                                                id = R.id.iv_photo_setting;
                                                                AppCompatImageView buttonSixth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (buttonSixth != null) {
                                                                    id = R.id.ll_bottom_view;
                                                                    LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (footer != null) {
                                                                        id = R.id.rl_guild_image_layout;
                                                                        RelativeLayout sectionFirst = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (sectionFirst != null) {
                                                                            id = R.id.rl_guild_layout;
                                                                            RelativeLayout sectionSecond = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (sectionSecond != null) {
                                                                                id = R.id.rl_guild_nav;
                                                                                RelativeLayout sectionThird = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (sectionThird != null) {
                                                                                    id = R.id.cl_guild_news;
                                                                                    ConstraintLayout containerFirst = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (containerFirst != null) {
                                                                                        id = R.id.cl_guild_money;
                                                                                        ConstraintLayout containerSecond = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (containerSecond != null) {
                                                                                            id = R.id.iv_game_ad;
                                                                                            SVGAImageView animationFourth = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (animationFourth != null) {
                                                                                                id = R.id.rv_game_pos;
                                                                                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewPager != null) {
                                                                                                    id = R.id.iv_g_click;
                                                                                                    SVGAImageView animationFifth = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (animationFifth != null) {
                                                                                                        id = R.id.iv_onc_arrow;
                                                                                                        ImageView iconThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (iconThird != null) {
                                                                                                            id = R.id.tv_g_open;
                                                                                                            AppCompatTextView labelFirst = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (labelFirst != null) {
                                                                                                                id = R.id.tv_g_produce;
                                                                                                                AppCompatTextView labelSecond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (labelSecond != null) {
                                                                                                                    id = R.id.tv_time_num;
                                                                                                                    AppCompatTextView labelThird = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (labelThird != null) {
                                                                                                                        id = R.id.tv_g_count_str;
                                                                                                                        ColorTextView colorLabelFirst = (ColorTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (colorLabelFirst != null) {
                                                                                                                            id = R.id.tv_mpa_guild_name;
                                                                                                                            AppCompatTextView labelFourth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (labelFourth != null) {
                                                                                                                                id = R.id.tv_d_prop;
                                                                                                                                AppCompatTextView labelFifth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (labelFifth != null) {
                                                                                                                                    id = R.id.tv_i_prop;
                                                                                                                                    ColorTextView colorLabelSecond = (ColorTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (colorLabelSecond != null) {
                                                                                                                                        // Reached only when all 31 lookups returned views.
                                                                                                                                        // The root cast is the last check: any root class
                                                                                                                                        // other than RelativeLayout raises
                                                                                                                                        // ClassCastException here, after the full search has
                                                                                                                                        // already run.
                                                                                                                                        return new GameRoomBinding2((RelativeLayout) rootView, topBar, stepView, animationFirst, panelSecond, animationSecond, iconFirst, iconSecond, buttonFirst, buttonSecond, buttonThird, buttonFourth, animationThird, buttonFifth, buttonSixth, footer, sectionFirst, sectionSecond, sectionThird, containerFirst, containerSecond, animationFourth, viewPager, animationFifth, iconThird, labelFirst, labelSecond, labelThird, colorLabelFirst, labelFourth, labelFifth, colorLabelSecond);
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
            // Reached when any null check failed. It leaves the labeled block with id still set to
            // the resource of the failing lookup.
            break missingId;
        }
        // Turns the integer ID into its full resource name, in package:type/entry form, so the
        // message is readable. If the ID is unknown to rootView's resources, getResourceName
        // throws Resources.NotFoundException instead. The local variable shares the label's name,
        // which Java allows because labels and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a missing required view with a NullPointerException. For example, when the very
        // first lookup fails, the message is the fixed prefix followed by the full name of the
        // ll_game_title resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
