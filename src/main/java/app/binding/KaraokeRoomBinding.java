/*
 * Binds the views of a karaoke room screen, rooted at a ConstraintLayout, to typed public fields:
 * plain images and texts, nested layouts, SVGA animation views, a RecyclerView, and the lyrics and
 * scoring views from the Agora karaoke view library. bind walks a fixed list of IDs, finds each
 * under the root, casts it to its field type and stops at the first miss by throwing an exception
 * that names that ID. Only when every lookup succeeds does it call the private constructor, so
 * each field of a returned binding is non-null. layoutOverlay is not looked up but is the root
 * view itself, and getRoot returns that same object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.common.widget.NestedScrollableHost;
import com.opensource.svgaplayer.SVGAImageView;

import io.agora.karaoke_view.v11.LyricsView;
import io.agora.karaoke_view.v11.ScoringView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

/**
 * View Binding 类
 */
public final class KaraokeRoomBinding implements ViewBinding {
    /**
     * Outermost view, taken from the argument to bind; it is the same object later stored in
     * layoutOverlay.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * SVGA animation view bound from R.id.svga_effect_one; it is the first ID checked, so a root
     * with no children at all fails here.
     */
    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaEffectOne;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageCover;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageBadge;

    /**
     * SVGA view from R.id.svga_effect_two; several fields share the SVGAImageView type, so each is
     * told apart only by its ID.
     */
    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaEffectTwo;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageFrame;

    /**
     * FrameLayout bound from R.id.frame_container.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frameContainer;

    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaEffectThree;

    @androidx.annotation.NonNull
    public final android.widget.TextView textTitle;

    @androidx.annotation.NonNull
    public final android.widget.TextView textSubtitle;

    @androidx.annotation.NonNull
    public final android.widget.TextView textCount;

    /**
     * A nested ConstraintLayout found by R.id.layout_toolbar, distinct from the root even though
     * both are ConstraintLayouts.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout layoutToolbar;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageAvatar;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageShare;

    /**
     * SVGA view from R.id.svga_gift, held alongside the frameGift FrameLayout from
     * R.id.frame_gift.
     */
    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaGift;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frameGift;

    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaEffectFour;

    @androidx.annotation.NonNull
    public final LinearLayout layoutBottom;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageMic;

    @androidx.annotation.NonNull
    public final android.widget.TextView textName;

    @androidx.annotation.NonNull
    public final android.widget.TextView textTime;

    @androidx.annotation.NonNull
    public final LinearLayout layoutTop;

    @androidx.annotation.NonNull
    public final android.widget.TextView textScore;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageClose;

    @androidx.annotation.NonNull
    public final LinearLayout layoutLeft;

    /**
     * One of several RelativeLayout children; this one comes from R.id.layout_right.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout layoutRight;

    @androidx.annotation.NonNull
    public final LinearLayout layoutSeat;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageSeatIcon;

    @androidx.annotation.NonNull
    public final LinearLayout layoutMember;

    @androidx.annotation.NonNull
    public final RelativeLayout layoutPanel;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imagePlay;

    /**
     * Bound from R.id.text_hint; unlike the input bar binding, the ID here carries no prefix.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView textHint;

    @androidx.annotation.NonNull
    public final LinearLayout layoutControls;

    @androidx.annotation.NonNull
    public final ConstraintLayout layoutContent;

    /**
     * Lyrics view class from the io.agora.karaoke_view.v11 package, bound from R.id.lyrics_view.
     */
    @androidx.annotation.NonNull
    public final io.agora.karaoke_view.v11.LyricsView lyricsView;

    @androidx.annotation.NonNull
    public final RelativeLayout layoutLyrics;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageMore;

    /**
     * Custom NestedScrollableHost widget bound from R.id.scroll_host.
     */
    @androidx.annotation.NonNull
    public final com.melnovel.common.widget.NestedScrollableHost scrollHost;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageBack;

    @androidx.annotation.NonNull
    public final android.widget.TextView textLabelOne;

    @androidx.annotation.NonNull
    public final android.widget.TextView textLabelTwo;

    /**
     * Scoring view class from the same io.agora.karaoke_view.v11 package, bound from
     * R.id.scoring_view.
     */
    @androidx.annotation.NonNull
    public final io.agora.karaoke_view.v11.ScoringView scoringView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageStar;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageAura;

    @androidx.annotation.NonNull
    public final android.widget.TextView textRank;

    @androidx.annotation.NonNull
    public final ConstraintLayout layoutBar;

    @androidx.annotation.NonNull
    public final RelativeLayout layoutFooter;

    /**
     * Not looked up by ID: bind stores the root view here, so this field and getRoot return the
     * same object.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout layoutOverlay;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageOverlay;

    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaBadge;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageSticker;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frameSticker;

    @androidx.annotation.NonNull
    public final ConstraintLayout layoutExtra;

    /**
     * RecyclerView bound from R.id.recycler_list; adapters and layout managers are left to
     * callers.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerList;

    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaFloat;

    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaGlow;

    /**
     * Bound from R.id.text_footer, the last ID that bind checks.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView textFooter;

    /**
     * Private; bind is the only caller and calls it only after every lookup found a view. Many
     * parameters share a type (ImageView, TextView, SVGAImageView, the layout classes), so the
     * compiler cannot catch two of them swapped; the argument list in bind must keep exactly this
     * order.
     */
    private KaraokeRoomBinding(
        @androidx.annotation.NonNull ConstraintLayout rootView,
        @androidx.annotation.NonNull com.opensource.svgaplayer.SVGAImageView svgaEffectOne,
        @androidx.annotation.NonNull android.widget.ImageView imageCover,
        @androidx.annotation.NonNull android.widget.ImageView imageBadge,
        @androidx.annotation.NonNull com.opensource.svgaplayer.SVGAImageView svgaEffectTwo,
        @androidx.annotation.NonNull android.widget.ImageView imageFrame,
        @androidx.annotation.NonNull android.widget.FrameLayout frameContainer,
        @androidx.annotation.NonNull com.opensource.svgaplayer.SVGAImageView svgaEffectThree,
        @androidx.annotation.NonNull android.widget.TextView textTitle,
        @androidx.annotation.NonNull android.widget.TextView textSubtitle,
        @androidx.annotation.NonNull android.widget.TextView textCount,
        @androidx.annotation.NonNull ConstraintLayout layoutToolbar,
        @androidx.annotation.NonNull android.widget.ImageView imageAvatar,
        @androidx.annotation.NonNull android.widget.ImageView imageShare,
        @androidx.annotation.NonNull com.opensource.svgaplayer.SVGAImageView svgaGift,
        @androidx.annotation.NonNull android.widget.FrameLayout frameGift,
        @androidx.annotation.NonNull com.opensource.svgaplayer.SVGAImageView svgaEffectFour,
        @androidx.annotation.NonNull LinearLayout layoutBottom,
        @androidx.annotation.NonNull android.widget.ImageView imageMic,
        @androidx.annotation.NonNull android.widget.TextView textName,
        @androidx.annotation.NonNull android.widget.TextView textTime,
        @androidx.annotation.NonNull LinearLayout layoutTop,
        @androidx.annotation.NonNull android.widget.TextView textScore,
        @androidx.annotation.NonNull android.widget.ImageView imageClose,
        @androidx.annotation.NonNull LinearLayout layoutLeft,
        @androidx.annotation.NonNull RelativeLayout layoutRight,
        @androidx.annotation.NonNull LinearLayout layoutSeat,
        @androidx.annotation.NonNull android.widget.ImageView imageSeatIcon,
        @androidx.annotation.NonNull LinearLayout layoutMember,
        @androidx.annotation.NonNull RelativeLayout layoutPanel,
        @androidx.annotation.NonNull android.widget.ImageView imagePlay,
        @androidx.annotation.NonNull android.widget.TextView textHint,
        @androidx.annotation.NonNull LinearLayout layoutControls,
        @androidx.annotation.NonNull ConstraintLayout layoutContent,
        @androidx.annotation.NonNull io.agora.karaoke_view.v11.LyricsView lyricsView,
        @androidx.annotation.NonNull RelativeLayout layoutLyrics,
        @androidx.annotation.NonNull android.widget.ImageView imageMore,
        @androidx.annotation.NonNull com.melnovel.common.widget.NestedScrollableHost scrollHost,
        @androidx.annotation.NonNull android.widget.ImageView imageBack,
        @androidx.annotation.NonNull android.widget.TextView textLabelOne,
        @androidx.annotation.NonNull android.widget.TextView textLabelTwo,
        @androidx.annotation.NonNull io.agora.karaoke_view.v11.ScoringView scoringView,
        @androidx.annotation.NonNull android.widget.ImageView imageStar,
        @androidx.annotation.NonNull android.widget.ImageView imageAura,
        @androidx.annotation.NonNull android.widget.TextView textRank,
        @androidx.annotation.NonNull ConstraintLayout layoutBar,
        @androidx.annotation.NonNull RelativeLayout layoutFooter,
        @androidx.annotation.NonNull ConstraintLayout layoutOverlay,
        @androidx.annotation.NonNull android.widget.ImageView imageOverlay,
        @androidx.annotation.NonNull com.opensource.svgaplayer.SVGAImageView svgaBadge,
        @androidx.annotation.NonNull android.widget.ImageView imageSticker,
        @androidx.annotation.NonNull android.widget.FrameLayout frameSticker,
        @androidx.annotation.NonNull ConstraintLayout layoutExtra,
        @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerList,
        @androidx.annotation.NonNull com.opensource.svgaplayer.SVGAImageView svgaFloat,
        @androidx.annotation.NonNull com.opensource.svgaplayer.SVGAImageView svgaGlow,
        @androidx.annotation.NonNull android.widget.TextView textFooter
    ) {
        // Assignments mirror the parameter list one to one; rootView and layoutOverlay receive the
        // same object.
        this.rootView = rootView;
        this.svgaEffectOne = svgaEffectOne;
        this.imageCover = imageCover;
        this.imageBadge = imageBadge;
        this.svgaEffectTwo = svgaEffectTwo;
        this.imageFrame = imageFrame;
        this.frameContainer = frameContainer;
        this.svgaEffectThree = svgaEffectThree;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textCount = textCount;
        this.layoutToolbar = layoutToolbar;
        this.imageAvatar = imageAvatar;
        this.imageShare = imageShare;
        this.svgaGift = svgaGift;
        this.frameGift = frameGift;
        this.svgaEffectFour = svgaEffectFour;
        this.layoutBottom = layoutBottom;
        this.imageMic = imageMic;
        this.textName = textName;
        this.textTime = textTime;
        this.layoutTop = layoutTop;
        this.textScore = textScore;
        this.imageClose = imageClose;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.layoutSeat = layoutSeat;
        this.imageSeatIcon = imageSeatIcon;
        this.layoutMember = layoutMember;
        this.layoutPanel = layoutPanel;
        this.imagePlay = imagePlay;
        this.textHint = textHint;
        this.layoutControls = layoutControls;
        this.layoutContent = layoutContent;
        this.lyricsView = lyricsView;
        this.layoutLyrics = layoutLyrics;
        this.imageMore = imageMore;
        this.scrollHost = scrollHost;
        this.imageBack = imageBack;
        this.textLabelOne = textLabelOne;
        this.textLabelTwo = textLabelTwo;
        this.scoringView = scoringView;
        this.imageStar = imageStar;
        this.imageAura = imageAura;
        this.textRank = textRank;
        this.layoutBar = layoutBar;
        this.layoutFooter = layoutFooter;
        this.layoutOverlay = layoutOverlay;
        this.imageOverlay = imageOverlay;
        this.svgaBadge = svgaBadge;
        this.imageSticker = imageSticker;
        this.frameSticker = frameSticker;
        this.layoutExtra = layoutExtra;
        this.recyclerList = recyclerList;
        this.svgaFloat = svgaFloat;
        this.svgaGlow = svgaGlow;
        this.textFooter = textFooter;
    }

    /**
     * Returns the view passed to bind, which is the same object as layoutOverlay.
     */
    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 从布局文件绑定视图
     * @param rootView 根视图
     * @return 绑定的视图对象
     */
    @androidx.annotation.NonNull
    public static KaraokeRoomBinding bind(@androidx.annotation.NonNull View rootView) {
      
        // Records which ID is being looked up, so that after a break the error path knows which
        // view was missing.
        int id;
        
        // Labeled block used as an early exit: each failed check breaks here, the return at its
        // end is skipped and control falls to the throw. With a root that is not a ViewGroup,
        // every lookup returns null, so the first check, svga_effect_one, fails.
        missingId: {
            // Each step stores the ID first and then searches the root's children and their
            // subtrees through ViewBindings.findChildViewById, which does not match the root
            // itself.
            id = R.id.svga_effect_one;
            // The cast to SVGAImageView throws ClassCastException if the view found under this ID
            // has another type; that failure is not routed through the missing-ID message.
            com.opensource.svgaplayer.SVGAImageView svgaEffectOne = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaEffectOne == null) {
                break missingId;
            }

            id = R.id.image_cover;
            android.widget.ImageView imageCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageCover == null) {
                break missingId;
            }

            // If this lookup fails, id equals R.id.image_badge and the views already found for
            // svga_effect_one and image_cover are simply discarded.
            id = R.id.image_badge;
            android.widget.ImageView imageBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBadge == null) {
                break missingId;
            }

            id = R.id.svga_effect_two;
            com.opensource.svgaplayer.SVGAImageView svgaEffectTwo = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaEffectTwo == null) {
                break missingId;
            }

            id = R.id.image_frame;
            android.widget.ImageView imageFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFrame == null) {
                break missingId;
            }

            // Found as a FrameLayout; a different container type under frame_container would fail
            // on the cast, not on the null check.
            id = R.id.frame_container;
            android.widget.FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.svga_effect_three;
            com.opensource.svgaplayer.SVGAImageView svgaEffectThree = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaEffectThree == null) {
                break missingId;
            }

            id = R.id.text_title;
            android.widget.TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.text_subtitle;
            android.widget.TextView textSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = R.id.text_count;
            android.widget.TextView textCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textCount == null) {
                break missingId;
            }

            // Nested ConstraintLayout lookup; it must be found among the root's descendants, as
            // the root itself is never matched by this search.
            id = R.id.layout_toolbar;
            ConstraintLayout layoutToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }

            id = R.id.image_avatar;
            android.widget.ImageView imageAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageAvatar == null) {
                break missingId;
            }

            id = R.id.image_share;
            android.widget.ImageView imageShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageShare == null) {
                break missingId;
            }

            // svga_gift and frame_gift are looked up one after the other; either missing aborts
            // the whole bind.
            id = R.id.svga_gift;
            com.opensource.svgaplayer.SVGAImageView svgaGift = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaGift == null) {
                break missingId;
            }

            id = R.id.frame_gift;
            android.widget.FrameLayout frameGift = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameGift == null) {
                break missingId;
            }

            id = R.id.svga_effect_four;
            com.opensource.svgaplayer.SVGAImageView svgaEffectFour = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaEffectFour == null) {
                break missingId;
            }

            // LinearLayout lookup; the same null check applies to container views as to leaf
            // views.
            id = R.id.layout_bottom;
            LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.image_mic;
            android.widget.ImageView imageMic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageMic == null) {
                break missingId;
            }

            id = R.id.text_name;
            android.widget.TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_time;
            android.widget.TextView textTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.text_score;
            android.widget.TextView textScore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textScore == null) {
                break missingId;
            }

            id = R.id.image_close;
            android.widget.ImageView imageClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.layout_left;
            LinearLayout layoutLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLeft == null) {
                break missingId;
            }

            // The field type RelativeLayout must match the layout's element for layout_right, or
            // the cast throws.
            id = R.id.layout_right;
            RelativeLayout layoutRight = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutRight == null) {
                break missingId;
            }

            id = R.id.layout_seat;
            LinearLayout layoutSeat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSeat == null) {
                break missingId;
            }

            id = R.id.image_seat_icon;
            android.widget.ImageView imageSeatIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageSeatIcon == null) {
                break missingId;
            }

            id = R.id.layout_member;
            LinearLayout layoutMember = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutMember == null) {
                break missingId;
            }

            id = R.id.layout_panel;
            RelativeLayout layoutPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPanel == null) {
                break missingId;
            }

            id = R.id.image_play;
            android.widget.ImageView imagePlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imagePlay == null) {
                break missingId;
            }

            // A miss here reports text_hint, after all earlier lookups in this block have already
            // succeeded.
            id = R.id.text_hint;
            android.widget.TextView textHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textHint == null) {
                break missingId;
            }

            id = R.id.layout_controls;
            LinearLayout layoutControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutControls == null) {
                break missingId;
            }

            id = R.id.layout_content;
            ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            // LyricsView is cast to the Agora v11 class; a layout that uses another LyricsView
            // class under this ID would throw ClassCastException here.
            id = R.id.lyrics_view;
            io.agora.karaoke_view.v11.LyricsView lyricsView = (LyricsView) ViewBindings.findChildViewById(rootView, id);
            if (lyricsView == null) {
                break missingId;
            }

            id = R.id.layout_lyrics;
            RelativeLayout layoutLyrics = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLyrics == null) {
                break missingId;
            }

            id = R.id.image_more;
            android.widget.ImageView imageMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageMore == null) {
                break missingId;
            }

            // NestedScrollableHost is a custom widget, so its class in the layout must be this
            // exact type or a subclass for the cast to pass.
            id = R.id.scroll_host;
            com.melnovel.common.widget.NestedScrollableHost scrollHost = (NestedScrollableHost) ViewBindings.findChildViewById(rootView, id);
            if (scrollHost == null) {
                break missingId;
            }

            id = R.id.image_back;
            android.widget.ImageView imageBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.text_label_one;
            android.widget.TextView textLabelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabelOne == null) {
                break missingId;
            }

            id = R.id.text_label_two;
            android.widget.TextView textLabelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabelTwo == null) {
                break missingId;
            }

            // ScoringView lookup from the same Agora v11 package as lyricsView.
            id = R.id.scoring_view;
            io.agora.karaoke_view.v11.ScoringView scoringView = (ScoringView) ViewBindings.findChildViewById(rootView, id);
            if (scoringView == null) {
                break missingId;
            }

            id = R.id.image_star;
            android.widget.ImageView imageStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageStar == null) {
                break missingId;
            }

            id = R.id.image_aura;
            android.widget.ImageView imageAura = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageAura == null) {
                break missingId;
            }

            id = R.id.text_rank;
            android.widget.TextView textRank = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textRank == null) {
                break missingId;
            }

            id = R.id.layout_bar;
            ConstraintLayout layoutBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBar == null) {
                break missingId;
            }

            // Last lookup before the root is reused; on a miss the error names layout_footer.
            id = R.id.layout_footer;
            RelativeLayout layoutFooter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFooter == null) {
                break missingId;
            }

            // The root is reused directly because the child search never returns the root view. No
            // lookup happens, so id still holds R.id.layout_footer, but nothing here can break. A
            // root that is not a ConstraintLayout throws ClassCastException at this cast.
            ConstraintLayout layoutOverlay = (ConstraintLayout) rootView;

            // Lookups resume after the root is reused, and id is set again before each one, as
            // above.
            id = R.id.image_overlay;
            android.widget.ImageView imageOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageOverlay == null) {
                break missingId;
            }

            id = R.id.svga_badge;
            com.opensource.svgaplayer.SVGAImageView svgaBadge = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaBadge == null) {
                break missingId;
            }

            id = R.id.image_sticker;
            android.widget.ImageView imageSticker = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageSticker == null) {
                break missingId;
            }

            id = R.id.frame_sticker;
            android.widget.FrameLayout frameSticker = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameSticker == null) {
                break missingId;
            }

            // layout_extra is another nested ConstraintLayout, distinct from both the root and
            // layout_toolbar.
            id = R.id.layout_extra;
            ConstraintLayout layoutExtra = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutExtra == null) {
                break missingId;
            }

            // RecyclerView cast; any RecyclerView subclass under recycler_list also passes.
            id = R.id.recycler_list;
            androidx.recyclerview.widget.RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.svga_float;
            com.opensource.svgaplayer.SVGAImageView svgaFloat = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaFloat == null) {
                break missingId;
            }

            id = R.id.svga_glow;
            com.opensource.svgaplayer.SVGAImageView svgaGlow = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaGlow == null) {
                break missingId;
            }

            // Final check; passing it means every looked-up view exists, which is what makes the
            // constructor's non-null fields hold.
            id = R.id.text_footer;
            android.widget.TextView textFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textFooter == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout once more for rootView and is also passed as
            // layoutOverlay, so both fields point to one object; the argument order must track the
            // constructor's parameter order exactly.
            return new KaraokeRoomBinding((ConstraintLayout) rootView, svgaEffectOne, imageCover,
                imageBadge, svgaEffectTwo, imageFrame, frameContainer, svgaEffectThree,
                textTitle, textSubtitle, textCount, layoutToolbar, imageAvatar, imageShare,
                svgaGift, frameGift, svgaEffectFour, layoutBottom, imageMic, textName, textTime,
                layoutTop, textScore, imageClose, layoutLeft, layoutRight, layoutSeat,
                imageSeatIcon, layoutMember, layoutPanel, imagePlay, textHint, layoutControls,
                layoutContent, lyricsView, layoutLyrics, imageMore, scrollHost, imageBack,
                textLabelOne, textLabelTwo, scoringView, imageStar, imageAura, textRank,
                layoutBar, layoutFooter, layoutOverlay, imageOverlay, svgaBadge, imageSticker,
                frameSticker, layoutExtra, recyclerList, svgaFloat, svgaGlow, textFooter);
        }

        // Converts the int ID of the failed lookup to its "package:type/entry" name; for example,
        // a missing lyrics_view gives a name ending in ":id/lyrics_view".
        String missingId = rootView.getResources().getResourceName(id);

        // Thrown as a NullPointerException, so callers never get a binding with some views absent;
        // they get either a full binding or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
