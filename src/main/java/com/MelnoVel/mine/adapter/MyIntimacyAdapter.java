/*
 * Binds a four-type intimacy list: a section title, an empty-state hint, a two-person relation
 * card and a nested three-column grid of action items. The constructor maps view types 1 to 4 onto
 * their layouts, and convert fills each row from an IntimacyItemEntity according to its type.
 * onBindViewHolder hangs an attach listener on each row so SVGA animations reload when a recycled
 * view returns to the window. Title, avatar and heart taps are registered as child clicks for the
 * host to handle, while action-grid taps are routed to other screens here. setUserId should be
 * called before an action-grid lover-level tap, because the stored user id is read only when that
 * tap fires.
 */
package com.melnovel.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltedor.arouter.core.RouterManager;
import com.melnovel.common.base.adapter.BaseMultiAdapter;
import com.melnovel.common.utils.CountFormatter;
import com.melnovel.common.utils.DeviceUtils2;
import com.melnovel.mine.entity.IntimacyEntity;
import com.melnovel.mine.entity.IntimacyItemEntity;
import com.opensource.svgaplayer.SVGAImageView;

import com.bumptech.glide.request.RequestOptions;

import media.SvgaLoader;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * [亲密度]
 */

public class MyIntimacyAdapter extends BaseMultiAdapter<IntimacyItemEntity> {
    /**
     * Used for avatar loads, avatar-decoration SVGA loads and navigation, in place of the row's
     * own context.
     */
    private Context context;
    /**
     * Passed as userId to the lover status screen; stays 0 until setUserId is called.
     */
    private long userId;
    /**
     * Gates the hide-days label on relation cards and is handed to every nested action adapter; it
     * is fixed at construction.
     */
    private boolean hideDayVisible;

    /**
     * Maps view types 1 to 4 onto the title, empty-hint, relation-card and action-grid layouts
     * that convert switches on.
     */
    public MyIntimacyAdapter(Context context, List<IntimacyItemEntity> data, boolean hideDayVisible) {
        super(data);
        this.context = context;
        this.hideDayVisible = hideDayVisible;
        addItemType(1, R.layout.item_intimacy_title);
        addItemType(2, R.layout.item_intimacy_empty);
        addItemType(3, R.layout.item_intimacy_relation);
        addItemType(4, R.layout.item_intimacy_actions);
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntimacyItemEntity entity) {
        // One circle-crop option, shared by both avatar loads in the relation card.
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        switch (helper.getItemViewType()) {
            case 1:
                RelativeLayout rlRelationBg = helper.getView(R.id.layout_title);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlRelationBg.getLayoutParams();
                // Only the exact relation name 恋爱星语 gets the lover background with no top gap. Any
                // other name gets the default background, pushed down by 33dp converted to pixels
                // for the current screen density.
                if ("恋爱星语".equals(entity.getRelationName())) {
                    helper.setBackgroundRes(R.id.layout_title_bg, R.mipmap.bg_title_lover);
                    layoutParams.topMargin = 0;
                    rlRelationBg.setLayoutParams(layoutParams);
                } else {
                    helper.setBackgroundRes(R.id.layout_title_bg, R.mipmap.bg_title_default);
                    layoutParams.topMargin = DeviceUtils2.INSTANCE.dpToPx(helper.itemView.getContext(), 33f);
                    rlRelationBg.setLayoutParams(layoutParams);
                }
                helper.setText(R.id.tv_title, entity.getRelationName());
                // tv_more is registered as a child click, so the host's child-click listener
                // decides what the tap does.
                helper.setVisible(R.id.tv_more, entity.isShowMore());
                helper.addOnClickListener(R.id.tv_more);
                break;
            case 2:
                // heartBeatType 1 picks one hint text; every other value, including 2, falls to
                // the other hint.
                if (entity.getHeartBeatType() == 1) {
                    helper.setText(R.id.tv_empty, "暂无关系，前往心动连线玩法达成吧～");
                } else {
                    helper.setText(R.id.tv_empty, "暂无关系，前往恋爱星语玩法达成吧～");
                }
                break;
            case 3:
                SVGAImageView ivMyFrame = (SVGAImageView) helper.getView(R.id.svga_my_avatar_frame);
                SVGAImageView ivOthersFrame = (SVGAImageView) helper.getView(R.id.svga_other_avatar_frame);
                SVGAImageView ivHeart = (SVGAImageView) helper.getView(R.id.svga_heart);

                // heartBeatType 2 switches the card to the lover styling for its frame, background
                // and text colors; any other value keeps the heart-beat styling.
                boolean isHalf = entity.getHeartBeatType() == 2;
                int frameRes = R.mipmap.ic_frame_heart_beat;
                if (isHalf) {
                    frameRes = R.mipmap.ic_frame_lover;
                }
                // With no frame URL, the local frame is set directly. With one, Glide loads it and
                // falls back to the same local frame on error.
                if (TextUtils.isEmpty(entity.getFrameIcon())) {
                    helper.setImageResource(R.id.iv_frame, frameRes);
                } else {
                    Glide.with(helper.itemView.getContext()).load(entity.getFrameIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).error(frameRes).into((ImageView) helper.getView(R.id.iv_frame));
                }

                // The label needs both a non-empty hide-days string and the adapter flag. Its
                // color is still set below from hideState even while hidden, so it is right
                // whenever it shows.
                if (!TextUtils.isEmpty(entity.getRelationHideDayStr()) && hideDayVisible) {
                    helper.setVisible(R.id.tv_hide_days, true);
                    helper.setText(R.id.tv_hide_days, "隐藏剩余" + entity.getRelationHideDayStr());
                } else {
                    helper.setVisible(R.id.tv_hide_days, false);
                }
                if (entity.getHideState() > 0) {
                    helper.setTextColor(R.id.tv_hide_days, Color.parseColor("#CF54CC"));
                } else {
                    helper.setTextColor(R.id.tv_hide_days, Color.parseColor("#AC8FA1"));
                }


                helper.setBackgroundRes(R.id.layout_relation_card, isHalf ? R.mipmap.bg_card_lover : R.mipmap.bg_card_heart_beat);
                helper.setTextColor(R.id.tv_relation_label, isHalf ? Color.parseColor("#CF54CC") : Color.parseColor("#6654CF"));
                helper.setTextColor(R.id.tv_other_name, isHalf ? Color.parseColor("#904E7E") : Color.parseColor("#733CFF"));
                helper.setTextColor(R.id.tv_my_name, isHalf ? Color.parseColor("#904E7E") : Color.parseColor("#733CFF"));

                // The relation appears as an icon when a URL exists, otherwise as the relation
                // name in text. Both views are toggled each time, so a recycled row never shows
                // both.
                if (TextUtils.isEmpty(entity.getRelationIcon())) {
                    helper.getView(R.id.iv_relation_icon).setVisibility(View.GONE);
                    helper.getView(R.id.tv_relation_name).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_relation_name, entity.getRelationName());
                } else {
                    helper.getView(R.id.tv_relation_name).setVisibility(View.GONE);
                    helper.getView(R.id.iv_relation_icon).setVisibility(View.VISIBLE);
                    Glide.with(helper.itemView.getContext()).load(entity.getRelationIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.iv_relation_icon));
                }
                helper.setText(R.id.tv_relation_day, entity.getRelationDayStr());
                helper.addOnClickListener(R.id.tv_relation_label);
                helper.addOnClickListener(R.id.svga_heart);

                //经验值
                if (entity.getExperiencePoints() > 0) {
                    // The heart animation and formatted count appear only for positive experience.
                    // The asset is chosen by entity.isHalf(), not by the heartBeatType test used
                    // for the card styling.
                    ivHeart.setVisibility(View.VISIBLE);
                    helper.setVisible(R.id.tv_experience, true);
                    helper.setText(R.id.tv_experience, CountFormatter.formatCount(entity.getExperiencePoints()));
                    String svgaUrl = entity.isHalf() ? "file:///android_asset/lover_heart_more.svga" : "file:///android_asset/lover_heart_few.svga";
                    SvgaLoader.getInstance().with(helper.itemView.getContext()).loadFile(svgaUrl).into(ivHeart);
                } else {
                    helper.setVisible(R.id.tv_experience, false);
                    ivHeart.setVisibility(View.GONE);
                }

                // The self block runs only when the user object is present. It loads the avatar
                // with the circle crop and shows either the SVGA decoration or the default frame.
                // It applies female styling for gender 2 and male styling for any other value.
                if (entity.getMySelf() != null) {
                    helper.setText(R.id.tv_my_name, entity.getMySelf().getUserName());
                    helper.setText(R.id.tv_my_age, String.valueOf(entity.getMySelf().getAge()));
                    Glide.with(context).load(entity.getMySelf().getPhoto()).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL).into((AppCompatImageView) helper.getView(R.id.iv_my_avatar));
                    helper.addOnClickListener(R.id.iv_my_avatar);

                    if (!TextUtils.isEmpty(entity.getMySelf().getAvatarDecoration())) {
                        helper.setVisible(R.id.iv_my_default_frame, false);
                        helper.setVisible(R.id.svga_my_avatar_frame, true);
                        SvgaLoader.getInstance().with(context).loadUrl(entity.getMySelf().getAvatarDecoration()).into(ivMyFrame);
                    } else {
                        helper.setVisible(R.id.iv_my_default_frame, true);
                        helper.setVisible(R.id.svga_my_avatar_frame, false);
                    }

                    if (entity.getMySelf().getGender() == 2) {
                        helper.setBackgroundRes(R.id.layout_my_gender, R.drawable.bg_gender_female);
                        helper.setImageResource(R.id.iv_my_gender, R.mipmap.ic_gender_female);
                    } else {
                        helper.setBackgroundRes(R.id.layout_my_gender, R.drawable.bg_gender_male);
                        helper.setImageResource(R.id.iv_my_gender, R.mipmap.ic_gender_male);
                    }
                }

                // Mirrors the self block for the other user, writing to the other-side views.
                if (entity.getOtherUser() != null) {
                    helper.setText(R.id.tv_other_name, entity.getOtherUser().getUserName());
                    helper.setText(R.id.tv_other_age, String.valueOf(entity.getOtherUser().getAge()));
                    Glide.with(context).load(entity.getOtherUser().getPhoto()).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL).into((AppCompatImageView) helper.getView(R.id.iv_other_avatar));
                    helper.addOnClickListener(R.id.iv_other_avatar);

                    if (!TextUtils.isEmpty(entity.getOtherUser().getAvatarDecoration())) {
                        helper.setVisible(R.id.iv_other_default_frame, false);
                        helper.setVisible(R.id.svga_other_avatar_frame, true);
                        SvgaLoader.getInstance().with(context).loadUrl(entity.getOtherUser().getAvatarDecoration()).into(ivOthersFrame);
                    } else {
                        helper.setVisible(R.id.iv_other_default_frame, true);
                        helper.setVisible(R.id.svga_other_avatar_frame, false);
                    }

                    if (entity.getOtherUser().getGender() == 2) {
                        helper.setBackgroundRes(R.id.layout_other_gender, R.drawable.bg_gender_female);
                        helper.setImageResource(R.id.iv_other_gender, R.mipmap.ic_gender_female);
                    } else {
                        helper.setBackgroundRes(R.id.layout_other_gender, R.drawable.bg_gender_male);
                        helper.setImageResource(R.id.iv_other_gender, R.mipmap.ic_gender_male);
                    }
                }
                break;
            case 4:
                // A fresh nested adapter and 3-column grid are built on every bind of this row, so
                // the click listener below always refers to the entity currently bound.
                MyIntimacyActionAdapter actionAdapter = new MyIntimacyActionAdapter(entity.getActions(), hideDayVisible);
                RecyclerView rv = helper.getView(R.id.rv_actions);
                rv.setLayoutManager(new GridLayoutManager(context, 3));
                rv.setAdapter(actionAdapter);
                // Avatar taps open the tapped user's profile. Lover-level taps open the lover
                // status screen with the outer entity's relation id and name, the stored userId,
                // and the tapped user's id as remoteId. Both paths stop on a null item or on a
                // user id of 0 or below.
                actionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    IntimacyEntity itemEntity = actionAdapter.getData().get(position);
                    if (itemEntity == null) return;
                    if (view.getId() == R.id.iv_avatar) {
                        if (itemEntity.getUserId() <= 0) return;
                        RouterManager.getInstance().build("/module_mine/UserInfoActivity").withInt("userId", itemEntity.getUserId()).navigation(context);
                    } else if (view.getId() == R.id.svga_lover_level) {
                        if (itemEntity.getUserId() <= 0) return;
                        RouterManager.getInstance().build("/module_mine/LoverStatusActivity").
                                withInt("relationId", entity.getRelationId())
                                .withString("relationName", entity.getRelationName())
                                .withLong("userId", userId)
                                .withInt("remoteId", itemEntity.getUserId())
                                .navigation(context);
                    }
                });
                break;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Base binding runs first, so convert has filled the views before the listener is
        // replaced.
        super.onBindViewHolder(holder, position);
        //view重新附着到窗口时重新播放svga动画
        if (position >= 0 && position < getData().size()) {
            IntimacyItemEntity item = getData().get(position);

            //移除之前的监听回调
            if (holder.itemView.getTag() != null) {
                // The itemView tag holds the listener from the previous bind. Removing it keeps a
                // recycled view from replaying animations for an item it no longer shows, and
                // stops listeners from piling up.
                View.OnAttachStateChangeListener onAttachStateChangeListener = (View.OnAttachStateChangeListener) holder.itemView.getTag();
                holder.itemView.removeOnAttachStateChangeListener(onAttachStateChangeListener);
            }

            //重新声明监听
            View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The listener captures the item bound at this position. On each re-attach it
                    // reloads the heart animation when experience is positive, and each non-empty
                    // avatar decoration, under the same conditions convert uses.
                    if (item.getExperiencePoints() > 0) {
                        String svgaUrl = item.isHalf() ? "file:///android_asset/lover_heart_more.svga" : "file:///android_asset/lover_heart_few.svga";
                        SvgaLoader.getInstance().with(holder.itemView.getContext()).loadFile(svgaUrl).into(holder.getView(R.id.svga_heart));
                    }
                    if (item.getMySelf() != null && !TextUtils.isEmpty(item.getMySelf().getAvatarDecoration())) {
                        SvgaLoader.getInstance().with(context).loadUrl(item.getMySelf().getAvatarDecoration()).into(holder.getView(R.id.svga_my_avatar_frame));
                    }
                    if (item.getOtherUser() != null && !TextUtils.isEmpty(item.getOtherUser().getAvatarDecoration())) {
                        SvgaLoader.getInstance().with(context).loadUrl(item.getOtherUser().getAvatarDecoration()).into(holder.getView(R.id.svga_other_avatar_frame));
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };
            holder.itemView.addOnAttachStateChangeListener(onAttachStateChangeListener);
            // Kept as the tag so the next bind of this holder can find and remove it.
            holder.itemView.setTag(onAttachStateChangeListener);
        }
    }
}
