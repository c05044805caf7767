/*
 * Binds a profile header layout, whose root is a ConstraintLayout, to 51 typed child references:
 * platform widgets, shape-library views, the project's own view classes, an SVGA animation view
 * and one nested NumberStatsBinding. The static bind method performs the lookups one after another
 * in a fixed order, each guarded by a null check, and throws on the first id it cannot find. Only
 * when every lookup has passed does it cast the root and call the private constructor. No inflate
 * helper is offered, so callers inflate the layout themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.ColorTextView;
import com.melnovel.common.view.NumberTextView;
import com.melnovel.common.view.SingerGradeView;
import com.melnovel.common.view.number.NumberImageLayout;
import com.melnovel.mine.view.NobleView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

/**
 * All 52 fields are final and set once by the private constructor, so bind is the only way to get
 * an instance and every reference comes from the one view tree passed to it.
 */
public final class ProfileHeaderBinding2 implements ViewBinding {
    /**
     * Private and typed as ConstraintLayout; getRoot returns it with that narrower type instead of
     * plain View.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Each view field below is non-null once bind returns, because bind builds an instance only
     * after that view's lookup passed its null check, so callers can use these fields without
     * checks of their own.
     */
    public final TextView titleText;
    /**
     * backButton must be an ImageButton in the layout; a plain ImageView under profile_back_button
     * would pass the null check but fail the inferred cast in bind with ClassCastException.
     */
    public final ImageButton backButton;
    public final RelativeLayout headerLayout;
    /**
     * followButton and chatButton are ShapeTextView from the shape library, so the layout must
     * declare that class or a subclass under their ids; an ordinary TextView there would fail the
     * cast in bind.
     */
    public final ShapeTextView followButton;
    public final RelativeLayout bannerLayout;
    public final ShapeTextView chatButton;
    public final TextView nameText;
    public final LinearLayout badgeLayout;
    /**
     * numberStats is a binding rather than a view: it is built by NumberStatsBinding.bind from the
     * container found under profile_number_stats, so the views of that part are reached through
     * this object.
     */
    public final NumberStatsBinding numberStats;
    public final RelativeLayout vipLayout;
    public final RelativeLayout guardLayout;
    public final ImageView avatarImage;
    public final ImageView levelImage;
    public final ImageView crownImage;
    public final LinearLayout infoLayout;
    public final LinearLayout statsLayout;
    public final LinearLayout actionLayout;
    public final RelativeLayout giftLayout;
    public final RelativeLayout rankLayout;
    /**
     * contentLayout is found under the shared id control_bar and must be a ConstraintLayout here,
     * while LoginFormBinding expects a RelativeLayout and SearchBarBinding2 an included toolbar
     * under that same id, so each layout must hold the type its own binding asks for.
     */
    public final ConstraintLayout contentLayout;
    public final RelativeLayout cardLayout;
    public final RelativeLayout tagLayout;
    public final RelativeLayout bottomLayout;
    /**
     * sheetLayout is a ShapeLinearLayout, and shapeContainer and shapeFooter are
     * ShapeConstraintLayout; a plain LinearLayout or ConstraintLayout under those ids would fail
     * the inferred cast in bind.
     */
    public final ShapeLinearLayout sheetLayout;
    public final FrameLayout frameContainer;
    /**
     * colorNameText, nobleBadge, numberBadge, coinCountText, gradeView and heartCountText use the
     * project's own view classes imported above, so the layout must declare those classes, or
     * subclasses, under the matching ids.
     */
    public final ColorTextView colorNameText;
    public final NobleView nobleBadge;
    public final ImageView vipIcon;
    public final NumberImageLayout numberBadge;
    public final NumberTextView coinCountText;
    public final TextView followerText;
    public final TextView fansText;
    public final RelativeLayout fanLayout;
    public final RelativeLayout likeLayout;
    public final ImageView likeIcon;
    public final SingerGradeView gradeView;
    public final NumberTextView heartCountText;
    /**
     * effectView is typed SVGAImageView, the view class of the SVGA player library, so the layout
     * must declare that class under profile_effect_view.
     */
    public final SVGAImageView effectView;
    public final RelativeLayout giftPanelLayout;
    public final ShapeConstraintLayout shapeContainer;
    public final TextView descText;
    public final RelativeLayout rankPanelLayout;
    public final TextView rankText;
    public final TextView subtitleText;
    public final ImageView arrowIcon;
    public final ImageView iconImage;
    public final LinearLayout listLayout;
    public final TextView countText;
    public final LinearLayout footerLayout;
    public final TextView timeText;
    public final ShapeConstraintLayout shapeFooter;

    /**
     * Parameters follow exactly the order of lookups in bind. Many share a type, for example
     * thirteen RelativeLayout and nine TextView parameters, so two swapped arguments of the same
     * type would compile and silently wire fields to the wrong views; keep the call in bind and
     * this list in step.
     */
    private ProfileHeaderBinding2(ConstraintLayout rootLayout, TextView titleText, ImageButton backButton, RelativeLayout headerLayout, ShapeTextView followButton, RelativeLayout bannerLayout, ShapeTextView chatButton, TextView nameText, LinearLayout badgeLayout, NumberStatsBinding numberStats, RelativeLayout vipLayout, RelativeLayout guardLayout, ImageView avatarImage, ImageView levelImage, ImageView crownImage, LinearLayout infoLayout, LinearLayout statsLayout, LinearLayout actionLayout, RelativeLayout giftLayout, RelativeLayout rankLayout, ConstraintLayout contentLayout, RelativeLayout cardLayout, RelativeLayout tagLayout, RelativeLayout bottomLayout, ShapeLinearLayout sheetLayout, FrameLayout frameContainer, ColorTextView colorNameText, NobleView nobleBadge, ImageView vipIcon, NumberImageLayout numberBadge, NumberTextView coinCountText, TextView followerText, TextView fansText, RelativeLayout fanLayout, RelativeLayout likeLayout, ImageView likeIcon, SingerGradeView gradeView, NumberTextView heartCountText, SVGAImageView effectView, RelativeLayout giftPanelLayout, ShapeConstraintLayout shapeContainer, TextView descText, RelativeLayout rankPanelLayout, TextView rankText, TextView subtitleText, ImageView arrowIcon, ImageView iconImage, LinearLayout listLayout, TextView countText, LinearLayout footerLayout, TextView timeText, ShapeConstraintLayout shapeFooter) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.followButton = followButton;
        this.bannerLayout = bannerLayout;
        this.chatButton = chatButton;
        this.nameText = nameText;
        this.badgeLayout = badgeLayout;
        // Stored as the nested binding object, not its root view, so holders of this class do not
        // need to bind that part again.
        this.numberStats = numberStats;
        this.vipLayout = vipLayout;
        this.guardLayout = guardLayout;
        this.avatarImage = avatarImage;
        this.levelImage = levelImage;
        this.crownImage = crownImage;
        this.infoLayout = infoLayout;
        this.statsLayout = statsLayout;
        this.actionLayout = actionLayout;
        this.giftLayout = giftLayout;
        this.rankLayout = rankLayout;
        this.contentLayout = contentLayout;
        this.cardLayout = cardLayout;
        this.tagLayout = tagLayout;
        this.bottomLayout = bottomLayout;
        this.sheetLayout = sheetLayout;
        this.frameContainer = frameContainer;
        this.colorNameText = colorNameText;
        this.nobleBadge = nobleBadge;
        this.vipIcon = vipIcon;
        this.numberBadge = numberBadge;
        this.coinCountText = coinCountText;
        this.followerText = followerText;
        this.fansText = fansText;
        this.fanLayout = fanLayout;
        this.likeLayout = likeLayout;
        this.likeIcon = likeIcon;
        this.gradeView = gradeView;
        this.heartCountText = heartCountText;
        this.effectView = effectView;
        this.giftPanelLayout = giftPanelLayout;
        this.shapeContainer = shapeContainer;
        this.descText = descText;
        this.rankPanelLayout = rankPanelLayout;
        this.rankText = rankText;
        this.subtitleText = subtitleText;
        this.arrowIcon = arrowIcon;
        this.iconImage = iconImage;
        this.listLayout = listLayout;
        this.countText = countText;
        this.footerLayout = footerLayout;
        this.timeText = timeText;
        this.shapeFooter = shapeFooter;
    }

    /**
     * view must be the inflated profile header root itself: the lookups search beneath it, and the
     * final cast needs view to be a ConstraintLayout, so a parent that merely contains this layout
     * could yield the children and still fail that cast. Each lookup searches the tree beneath
     * view again, so bind does 51 searches; bind once per inflated view and keep the result.
     */
    public static ProfileHeaderBinding2 bind(View view) {
        // id is reassigned before every lookup and never touched after a failed check, so it
        // always holds the id of the first view not found when control falls to the error path.
        int id = R.id.profile_title_text;
        // findChildViewById searches the subtree beneath view for the id, never matching view
        // itself; the result type is inferred from the assignment, so a view of another class
        // under this id fails with ClassCastException rather than the missing-view exception.
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.profile_back_button;
            // Worked case: if the layout lacks profile_back_button, the first lookup passes, id is
            // left at R.id.profile_back_button, and the message ends in id/profile_back_button;
            // none of the 49 later lookups run.
            ImageButton backButton = ViewBindings.findChildViewById(view, id);
            if (backButton != null) {
                id = R.id.profile_header_layout;
                RelativeLayout headerLayout = ViewBindings.findChildViewById(view, id);
                if (headerLayout != null) {
                    id = R.id.profile_follow_button;
                    // Lookups short-circuit, so a layout missing both this button and a later view
                    // reports only this one, and the later gap shows up only once this one is
                    // present.
                    ShapeTextView followButton = ViewBindings.findChildViewById(view, id);
                    if (followButton != null) {
                        id = R.id.profile_banner_layout;
                        RelativeLayout bannerLayout = ViewBindings.findChildViewById(view, id);
                        if (bannerLayout != null) {
                            id = R.id.profile_chat_button;
                            ShapeTextView chatButton = ViewBindings.findChildViewById(view, id);
                            if (chatButton != null) {
                                id = R.id.profile_name_text;
                                TextView nameText = ViewBindings.findChildViewById(view, id);
                                if (nameText != null) {
                                    id = R.id.profile_badge_layout;
                                    LinearLayout badgeLayout = ViewBindings.findChildViewById(view, id);
                                    if (badgeLayout != null) {
                                        id = R.id.profile_number_stats;
                                        // The included container is typed only as View here, so
                                        // any class passes; only its presence is checked before it
                                        // is handed to the nested binding.
                                        View numberStatsView = ViewBindings.findChildViewById(view, id);
                                        if (numberStatsView != null) {
                                            // NumberStatsBinding.bind runs as soon as its
                                            // container is found, before the remaining 42 lookups;
                                            // nothing here catches what it throws, and it leaves
                                            // id untouched, so a later failed check still reports
                                            // its own id.
                                            NumberStatsBinding numberStats = NumberStatsBinding.bind(numberStatsView);
                                            // vipLayout is the 10th lookup: if only it is missing,
                                            // the nine values before it, including the nested
                                            // binding, are already built when the exception is
                                            // thrown, and that work is discarded.
                                            id = R.id.profile_vip_layout;
                                            RelativeLayout vipLayout = ViewBindings.findChildViewById(view, id);
                                            if (vipLayout != null) {
                                                id = R.id.profile_guard_layout;
                                                RelativeLayout guardLayout = ViewBindings.findChildViewById(view, id);
                                                if (guardLayout != null) {
                                                    id = R.id.profile_avatar_image;
                                                    // avatarImage, levelImage and crownImage are typed
                                                    // ImageView, so ImageView subclasses such as
                                                    // AppCompatImageView also satisfy these lookups.
                                                    ImageView avatarImage = ViewBindings.findChildViewById(view, id);
                                                    if (avatarImage != null) {
                                                        id = R.id.profile_level_image;
                                                        ImageView levelImage = ViewBindings.findChildViewById(view, id);
                                                        if (levelImage != null) {
                                                            id = R.id.profile_crown_image;
                                                            ImageView crownImage = ViewBindings.findChildViewById(view, id);
                                                            if (crownImage != null) {
                                                                id = R.id.profile_info_layout;
                                                                // infoLayout, statsLayout and actionLayout must be
                                                                // LinearLayout or a subclass; each is found by its
                                                                // own id anywhere beneath the root, wherever the
                                                                // others sit.
                                                                LinearLayout infoLayout = ViewBindings.findChildViewById(view, id);
                                                                if (infoLayout != null) {
                                                                    id = R.id.profile_stats_layout;
                                                                    LinearLayout statsLayout = ViewBindings.findChildViewById(view, id);
                                                                    if (statsLayout != null) {
                                                                        id = R.id.profile_action_layout;
                                                                        LinearLayout actionLayout = ViewBindings.findChildViewById(view, id);
                                                                        if (actionLayout != null) {
                                                                            id = R.id.profile_gift_layout;
                                                                            RelativeLayout giftLayout = ViewBindings.findChildViewById(view, id);
                                                                            if (giftLayout != null) {
                                                                                id = R.id.profile_rank_layout;
                                                                                RelativeLayout rankLayout = ViewBindings.findChildViewById(view, id);
                                                                                if (rankLayout != null) {
                                                                                    id = R.id.control_bar;
                                                                                    // This is the 20th lookup; R.id.control_bar lacks
                                                                                    // the profile_ prefix of the ids around it, and in
                                                                                    // this layout its view must be a ConstraintLayout or
                                                                                    // a subclass.
                                                                                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                                                                                    if (contentLayout != null) {
                                                                                        id = R.id.profile_card_layout;
                                                                                        RelativeLayout cardLayout = ViewBindings.findChildViewById(view, id);
                                                                                        if (cardLayout != null) {
                                                                                            id = R.id.profile_tag_layout;
                                                                                            RelativeLayout tagLayout = ViewBindings.findChildViewById(view, id);
                                                                                            if (tagLayout != null) {
                                                                                                id = R.id.profile_bottom_layout;
                                                                                                RelativeLayout bottomLayout = ViewBindings.findChildViewById(view, id);
                                                                                                if (bottomLayout != null) {
                                                                                                    id = R.id.profile_sheet_layout;
                                                                                                    ShapeLinearLayout sheetLayout = ViewBindings.findChildViewById(view, id);
                                                                                                    if (sheetLayout != null) {
                                                                                                        id = R.id.profile_frame_container;
                                                                                                        FrameLayout frameContainer = ViewBindings.findChildViewById(view, id);
                                                                                                        if (frameContainer != null) {
                                                                                                            id = R.id.profile_color_name_text;
                                                                                                            // From here to heartCountText the lookups mix the
                                                                                                            // project's own view classes with platform widgets;
                                                                                                            // each still needs only a non-null result of the
                                                                                                            // right class to let the chain go on.
                                                                                                            ColorTextView colorNameText = ViewBindings.findChildViewById(view, id);
                                                                                                            if (colorNameText != null) {
                                                                                                                id = R.id.profile_noble_badge;
                                                                                                                NobleView nobleBadge = ViewBindings.findChildViewById(view, id);
                                                                                                                if (nobleBadge != null) {
                                                                                                                    id = R.id.profile_vip_icon;
                                                                                                                    ImageView vipIcon = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (vipIcon != null) {
                                                                                                                        id = R.id.profile_number_badge;
                                                                                                                        NumberImageLayout numberBadge = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (numberBadge != null) {
                                                                                                                            id = R.id.profile_coin_count_text;
                                                                                                                            // coinCountText and heartCountText share the type
                                                                                                                            // NumberTextView and sit far apart in the
                                                                                                                            // constructor call, so their argument positions are
                                                                                                                            // easy to mix up when editing that call.
                                                                                                                            NumberTextView coinCountText = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (coinCountText != null) {
                                                                                                                                id = R.id.profile_follower_text;
                                                                                                                                TextView followerText = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (followerText != null) {
                                                                                                                                    id = R.id.profile_fans_text;
                                                                                                                                    TextView fansText = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (fansText != null) {
                                                                                                                                        id = R.id.profile_fan_layout;
                                                                                                                                        RelativeLayout fanLayout = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (fanLayout != null) {
                                                                                                                                            id = R.id.profile_like_layout;
                                                                                                                                            RelativeLayout likeLayout = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (likeLayout != null) {
                                                                                                                                                id = R.id.profile_like_icon;
                                                                                                                                                ImageView likeIcon = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (likeIcon != null) {
                                                                                                                                                    id = R.id.profile_grade_view;
                                                                                                                                                    SingerGradeView gradeView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (gradeView != null) {
                                                                                                                                                        id = R.id.profile_heart_count_text;
                                                                                                                                                        NumberTextView heartCountText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (heartCountText != null) {
                                                                                                                                                            id = R.id.profile_effect_view;
                                                                                                                                                            // effectView is the 38th lookup; if it is missing,
                                                                                                                                                            // the 37 values found before it are discarded and
                                                                                                                                                            // the message names profile_effect_view.
                                                                                                                                                            SVGAImageView effectView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (effectView != null) {
                                                                                                                                                                id = R.id.profile_gift_panel_layout;
                                                                                                                                                                RelativeLayout giftPanelLayout = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (giftPanelLayout != null) {
                                                                                                                                                                    id = R.id.profile_shape_container;
                                                                                                                                                                    // shapeContainer here and shapeFooter at the end are
                                                                                                                                                                    // both ShapeConstraintLayout, so each lookup relies
                                                                                                                                                                    // on its own id, not on type, to tell them apart.
                                                                                                                                                                    ShapeConstraintLayout shapeContainer = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (shapeContainer != null) {
                                                                                                                                                                        id = R.id.profile_desc_text;
                                                                                                                                                                        TextView descText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (descText != null) {
                                                                                                                                                                            id = R.id.profile_rank_panel_layout;
                                                                                                                                                                            // rankPanelLayout and rankText come 23 lookups after
                                                                                                                                                                            // rankLayout; all three are independent id searches
                                                                                                                                                                            // beneath the root, so rankText need not sit inside
                                                                                                                                                                            // either panel to be found.
                                                                                                                                                                            RelativeLayout rankPanelLayout = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (rankPanelLayout != null) {
                                                                                                                                                                                id = R.id.profile_rank_text;
                                                                                                                                                                                TextView rankText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (rankText != null) {
                                                                                                                                                                                    id = R.id.profile_subtitle_text;
                                                                                                                                                                                    TextView subtitleText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (subtitleText != null) {
                                                                                                                                                                                        id = R.id.profile_arrow_icon;
                                                                                                                                                                                        ImageView arrowIcon = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (arrowIcon != null) {
                                                                                                                                                                                            id = R.id.profile_icon_image;
                                                                                                                                                                                            ImageView iconImage = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (iconImage != null) {
                                                                                                                                                                                                id = R.id.profile_list_layout;
                                                                                                                                                                                                // listLayout only has to exist as a LinearLayout;
                                                                                                                                                                                                // this class neither fills it nor reads its
                                                                                                                                                                                                // children.
                                                                                                                                                                                                LinearLayout listLayout = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (listLayout != null) {
                                                                                                                                                                                                    id = R.id.profile_count_text;
                                                                                                                                                                                                    TextView countText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (countText != null) {
                                                                                                                                                                                                        id = R.id.profile_footer_layout;
                                                                                                                                                                                                        LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (footerLayout != null) {
                                                                                                                                                                                                            id = R.id.profile_time_text;
                                                                                                                                                                                                            // timeText is the 50th lookup and the last TextView;
                                                                                                                                                                                                            // a failure here discards the 49 values found before
                                                                                                                                                                                                            // it.
                                                                                                                                                                                                            TextView timeText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (timeText != null) {
                                                                                                                                                                                                                id = R.id.profile_shape_footer;
                                                                                                                                                                                                                // Last of the 51 lookups; once it passes, every id
                                                                                                                                                                                                                // in the list has been confirmed and only the root's
                                                                                                                                                                                                                // type remains to be checked.
                                                                                                                                                                                                                ShapeConstraintLayout shapeFooter = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (shapeFooter != null) {
                                                                                                                                                                                                                    // The root is cast only here, after all 51 lookups,
                                                                                                                                                                                                                    // so a missing child is always reported before a
                                                                                                                                                                                                                    // wrong root type; a root that is not a
                                                                                                                                                                                                                    // ConstraintLayout throws ClassCastException, and
                                                                                                                                                                                                                    // the arguments must stay in the constructor's
                                                                                                                                                                                                                    // parameter order.
                                                                                                                                                                                                                    return new ProfileHeaderBinding2((ConstraintLayout) view, titleText, backButton, headerLayout, followButton, bannerLayout, chatButton, nameText, badgeLayout, numberStats, vipLayout, guardLayout, avatarImage, levelImage, crownImage, infoLayout, statsLayout, actionLayout, giftLayout, rankLayout, contentLayout, cardLayout, tagLayout, bottomLayout, sheetLayout, frameContainer, colorNameText, nobleBadge, vipIcon, numberBadge, coinCountText, followerText, fansText, fanLayout, likeLayout, likeIcon, gradeView, heartCountText, effectView, giftPanelLayout, shapeContainer, descText, rankPanelLayout, rankText, subtitleText, arrowIcon, iconImage, listLayout, countText, footerLayout, timeText, shapeFooter);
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
        // Reached only when a null check fails. getResourceName turns the numeric id into its full
        // name of the form package:id/entry, so a missing profile_vip_layout gives a message
        // ending in id/profile_vip_layout; for an id these resources do not know, it throws
        // Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind are not forced to handle it; bind
        // itself never returns null but either returns a complete binding or throws, this
        // exception being the one for absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root passed to bind on every call, typed as ConstraintLayout, narrower than the
     * View that the ViewBinding interface declares.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
