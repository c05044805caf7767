/*
 * Collects typed references to 29 required views inside a LinearLayout-rooted tree, one of them
 * wrapped as a nested GameItemBinding, and stores them in public final fields. Only a bind entry
 * point exists, so the caller must already hold an inflated tree. bind looks the views up one at a
 * time in a fixed order, each lookup nested inside the previous null check, and constructs the
 * binding only when every lookup succeeds. The first missing id stops the chain and is reported by
 * resource name in a NullPointerException.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.melnovel.common.view.ColorTextView;
import com.melnovel.common.widget.GameTypeView;
import com.hjq.shape.layout.ShapeRadioGroup;

/**
 * Instances come only from bind, since the constructor is private; each field refers to a view
 * inside the tree that getRoot returns.
 */
public final class FilterPanelBinding implements ViewBinding {
    /**
     * The bound tree's root, cast from the View passed to bind and handed back by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a view but a nested binding, built by GameItemBinding.bind from the view with id
     * artificial_self_item; its own views are reached through it.
     */
    @NonNull
    public final GameItemBinding artificialSelfItem;

    /**
     * Set from the view with id art_self_container, the first lookup in bind.
     */
    @NonNull
    public final LinearLayout betContainer;

    /**
     * Set from id bet_radio.
     */
    @NonNull
    public final RadioButton betRdo;

    /**
     * Looked up by id bet_type_radiogroup; the four RadioButton fields are found by their own ids,
     * not through this group.
     */
    @NonNull
    public final ShapeRadioGroup betTypeRadiogroup;

    /**
     * Set from id bet_x_txt.
     */
    @NonNull
    public final TextView betXTxt;

    /**
     * Set from id betty_txt.
     */
    @NonNull
    public final TextView bettingTypeTxt;

    /**
     * Set from id imageView5.
     */
    @NonNull
    public final ImageView gameImg;

    /**
     * Set from id goto_game.
     */
    @NonNull
    public final TextView gameNameTxt;

    /**
     * imgLeft and imgRight are found by ids img_left and img_right, just before the nested item
     * view.
     */
    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final ImageView imgRight;

    @NonNull
    public final ImageView imgXiadanlong;

    /**
     * Set from id iv_type.
     */
    @NonNull
    public final ImageView ivIcon;

    /**
     * Set from id bet_y_txt, the second lookup in bind.
     */
    @NonNull
    public final TextView liveBettingTxt;

    /**
     * liveRdo, mobileRdo and pcRdo come from live_radio, mobile_radio and pc_radio and are looked
     * up one after another, right after betRdo.
     */
    @NonNull
    public final RadioButton liveRdo;

    @NonNull
    public final RadioButton mobileRdo;

    @NonNull
    public final RadioButton pcRdo;

    /**
     * sportsTypeView, textView13 and xiadanlongTypeTxt are all GameTypeView, so each of their ids
     * must point to that class or a subclass for the assignment cast in bind to pass.
     */
    @NonNull
    public final GameTypeView sportsTypeView;

    /**
     * Only the reference is stored; this binding sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView sportsXiadanlongList;

    @NonNull
    public final GameTypeView textView13;

    /**
     * textView55 and textView56 are typed ImageView, not TextView, so the views under those ids
     * must be ImageViews.
     */
    @NonNull
    public final ImageView textView55;

    @NonNull
    public final ImageView textView56;

    /**
     * Set from id top_container, the last lookup before the xiadanlong group.
     */
    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final GameTypeView xiadanlongTypeTxt;

    @NonNull
    public final ImageView xiadanlongXiajiHoutui;

    @NonNull
    public final ImageView xiadanlongXiajiYanzhong;

    /**
     * The only LinearLayout in the xiadanlong group, found by id xiadanlong_xiandan.
     */
    @NonNull
    public final LinearLayout xiadanlongXiandan;

    /**
     * The three ColorTextView fields come from xiadanlong_xiaonan, xiadanlong_zongshu and
     * xiadanlong_yingli, the final three lookups in bind.
     */
    @NonNull
    public final ColorTextView xiadanlongXiaonan;

    @NonNull
    public final ColorTextView xiadanlongZongshu;

    @NonNull
    public final ColorTextView xiadanlongYingli;

    /**
     * Takes every reference already resolved and does no lookups or checks of its own, so the
     * non-null guarantee on each field rests on bind.
     */
    private FilterPanelBinding(@NonNull LinearLayout rootView,
            @NonNull GameItemBinding artificialSelfItem, @NonNull LinearLayout betContainer,
            @NonNull RadioButton betRdo, @NonNull ShapeRadioGroup betTypeRadiogroup, @NonNull TextView betXTxt,
            @NonNull TextView bettingTypeTxt, @NonNull ImageView gameImg, @NonNull TextView gameNameTxt,
            @NonNull ImageView imgLeft, @NonNull ImageView imgRight, @NonNull ImageView imgXiadanlong,
            @NonNull ImageView ivIcon, @NonNull TextView liveBettingTxt,
            @NonNull RadioButton liveRdo, @NonNull RadioButton mobileRdo, @NonNull RadioButton pcRdo,
            @NonNull GameTypeView sportsTypeView, @NonNull RecyclerView sportsXiadanlongList,
            @NonNull GameTypeView textView13, @NonNull ImageView textView55, @NonNull ImageView textView56,
            @NonNull LinearLayout topContainer, @NonNull GameTypeView xiadanlongTypeTxt,
            @NonNull ImageView xiadanlongXiajiHoutui, @NonNull ImageView xiadanlongXiajiYanzhong,
            @NonNull LinearLayout xiadanlongXiandan, @NonNull ColorTextView xiadanlongXiaonan,
            @NonNull ColorTextView xiadanlongZongshu, @NonNull ColorTextView xiadanlongYingli) {
        // Plain assignments in parameter order; adding a view means a new parameter, a new
        // assignment here and a new step in the chain inside bind.
        this.rootView = rootView;
        this.artificialSelfItem = artificialSelfItem;
        this.betContainer = betContainer;
        this.betRdo = betRdo;
        this.betTypeRadiogroup = betTypeRadiogroup;
        this.betXTxt = betXTxt;
        this.bettingTypeTxt = bettingTypeTxt;
        this.gameImg = gameImg;
        this.gameNameTxt = gameNameTxt;
        this.imgLeft = imgLeft;
        this.imgRight = imgRight;
        this.imgXiadanlong = imgXiadanlong;
        this.ivIcon = ivIcon;
        this.liveBettingTxt = liveBettingTxt;
        this.liveRdo = liveRdo;
        this.mobileRdo = mobileRdo;
        this.pcRdo = pcRdo;
        this.sportsTypeView = sportsTypeView;
        this.sportsXiadanlongList = sportsXiadanlongList;
        this.textView13 = textView13;
        this.textView55 = textView55;
        this.textView56 = textView56;
        this.topContainer = topContainer;
        this.xiadanlongTypeTxt = xiadanlongTypeTxt;
        this.xiadanlongXiajiHoutui = xiadanlongXiajiHoutui;
        this.xiadanlongXiajiYanzhong = xiadanlongXiajiYanzhong;
        this.xiadanlongXiandan = xiadanlongXiandan;
        this.xiadanlongXiaonan = xiadanlongXiaonan;
        this.xiadanlongZongshu = xiadanlongZongshu;
        this.xiadanlongYingli = xiadanlongYingli;
    }

    /**
     * Returns the same LinearLayout that was passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be a LinearLayout whose tree holds all 29 ids; for example, if every
     * view exists except xiadanlong_yingli, the 28 earlier lookups succeed, the innermost check
     * fails, and the exception names that id.
     */
    @NonNull
    public static FilterPanelBinding bind(@NonNull View rootView) {
        // viewId always holds the id of the latest lookup, so when the chain falls through it is
        // the id that came back null.
        int viewId;
        viewId = R.id.art_self_container;
        // findChildViewById is generic, so the assignment casts the found view to the declared
        // type; a view of another class under this id raises ClassCastException instead of the
        // missing-view error.
        LinearLayout betContainer = ViewBindings.findChildViewById(rootView, viewId);
        if (betContainer != null) {
            // Each step repeats one pattern: set viewId, look up, and enter the next block only on
            // a non-null result.
            viewId = R.id.bet_y_txt;
            TextView liveBettingTxt = ViewBindings.findChildViewById(rootView, viewId);
            if (liveBettingTxt != null) {
                viewId = R.id.bet_type_radiogroup;
                ShapeRadioGroup betTypeRadiogroup = ViewBindings.findChildViewById(rootView, viewId);
                if (betTypeRadiogroup != null) {
                    viewId = R.id.betty_txt;
                    TextView bettingTypeTxt = ViewBindings.findChildViewById(rootView, viewId);
                    if (bettingTypeTxt != null) {
                        viewId = R.id.goto_game;
                        TextView gameNameTxt = ViewBindings.findChildViewById(rootView, viewId);
                        if (gameNameTxt != null) {
                            viewId = R.id.imageView5;
                            ImageView gameImg = ViewBindings.findChildViewById(rootView, viewId);
                            if (gameImg != null) {
                                viewId = R.id.bet_x_txt;
                                TextView betXTxt = ViewBindings.findChildViewById(rootView, viewId);
                                if (betXTxt != null) {
                                    viewId = R.id.img_left;
                                    ImageView imgLeft = ViewBindings.findChildViewById(rootView, viewId);
                                    if (imgLeft != null) {
                                        viewId = R.id.img_right;
                                        ImageView imgRight = ViewBindings.findChildViewById(rootView, viewId);
                                        if (imgRight != null) {
                                            viewId = R.id.artificial_self_item;
                                            // Fetched as a plain View because it is handed to
                                            // GameItemBinding.bind rather than stored directly.
                                            View artificialSelfItemView = ViewBindings.findChildViewById(rootView, viewId);
                                            if (artificialSelfItemView != null) {
                                                // Runs only after the null check, so
                                                // GameItemBinding.bind never receives null from this
                                                // lookup; anything it throws passes straight out of
                                                // this method.
                                                GameItemBinding artificialSelfItem = GameItemBinding.bind(artificialSelfItemView);
                                                viewId = R.id.img_xiadanlong;
                                                ImageView imgXiadanlong = ViewBindings.findChildViewById(rootView, viewId);
                                                if (imgXiadanlong != null) {
                                                    viewId = R.id.iv_type;
                                                    ImageView ivIcon = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (ivIcon != null) {
                                                        viewId = R.id.bet_radio;
                                                        RadioButton betRdo = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (betRdo != null) {
                                                            viewId = R.id.live_radio;
                                                            RadioButton liveRdo = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (liveRdo != null) {
                                                                viewId = R.id.mobile_radio;
                                                                RadioButton mobileRdo = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (mobileRdo != null) {
                                                                    viewId = R.id.pc_radio;
                                                                    RadioButton pcRdo = ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (pcRdo != null) {
                                                                        viewId = R.id.sports_type_view;
                                                                        GameTypeView sportsTypeView = ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (sportsTypeView != null) {
                                                                            viewId = R.id.sports_xiadanlong_list;
                                                                            RecyclerView sportsXiadanlongList = ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (sportsXiadanlongList != null) {
                                                                                viewId = R.id.textView13;
                                                                                GameTypeView textView13 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (textView13 != null) {
                                                                                    viewId = R.id.textView55;
                                                                                    ImageView textView55 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (textView55 != null) {
                                                                                        viewId = R.id.textView56;
                                                                                        ImageView textView56 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (textView56 != null) {
                                                                                            viewId = R.id.top_container;
                                                                                            LinearLayout topContainer = ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (topContainer != null) {
                                                                                                viewId = R.id.xiadanlong_type_txt;
                                                                                                GameTypeView xiadanlongTypeTxt = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (xiadanlongTypeTxt != null) {
                                                                                                // From here the nesting keeps the same indentation,
                                                                                                // but each step still runs only when every earlier
                                                                                                // lookup found its view.
                                                                                                viewId = R.id.xiadanlong_xiaji_houtui;
                                                                                                ImageView xiadanlongXiajiHoutui = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (xiadanlongXiajiHoutui != null) {
                                                                                                viewId = R.id.xiadanlong_xiaji_yanzhong;
                                                                                                ImageView xiadanlongXiajiYanzhong = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (xiadanlongXiajiYanzhong != null) {
                                                                                                viewId = R.id.xiadanlong_xiandan;
                                                                                                LinearLayout xiadanlongXiandan = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (xiadanlongXiandan != null) {
                                                                                                viewId = R.id.xiadanlong_xiaonan;
                                                                                                ColorTextView xiadanlongXiaonan = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (xiadanlongXiaonan != null) {
                                                                                                viewId = R.id.xiadanlong_zongshu;
                                                                                                ColorTextView xiadanlongZongshu = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (xiadanlongZongshu != null) {
                                                                                                viewId = R.id.xiadanlong_yingli;
                                                                                                ColorTextView xiadanlongYingli = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (xiadanlongYingli != null) {
                                                                                                // Reached only when all 29 lookups succeed; the
                                                                                                // argument order must match the constructor exactly,
                                                                                                // since many parameters share a type and a swap
                                                                                                // would still compile.
                                                                                                return new FilterPanelBinding((LinearLayout) rootView, artificialSelfItem, betContainer, betRdo, betTypeRadiogroup, betXTxt, bettingTypeTxt, gameImg, gameNameTxt, imgLeft, imgRight, imgXiadanlong, ivIcon, liveBettingTxt, liveRdo, mobileRdo, pcRdo, sportsTypeView, sportsXiadanlongList, textView13, textView55, textView56, topContainer, xiadanlongTypeTxt, xiadanlongXiajiHoutui, xiadanlongXiajiYanzhong, xiadanlongXiandan, xiadanlongXiaonan, xiadanlongZongshu, xiadanlongYingli);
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
        // Any null result falls through the nested blocks to here; getResourceName turns the int
        // id into its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(viewId);
        // A missing required view is signalled with NullPointerException, the same exception type
        // the other bindings use for this case.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
