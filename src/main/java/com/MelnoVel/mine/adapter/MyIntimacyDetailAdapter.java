/*
 * Binds each IntimacyEntity to one relation-detail row showing avatar, name, age, charm and rich
 * levels, relation days and icon, an experience animation, optional constellation and hometown, an
 * avatar decoration, gender styling and a singer grade badge. The hide-days label and hide icon
 * follow the hideDayVisible flag. That flag defaults to false and is read at bind time, so
 * setHideDayVisible must run before rows bind or be followed by a refresh. Taps on the avatar,
 * level animation and hide icon are registered as child clicks for the host to handle.
 */
package com.melnovel.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MelnoVel.app.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.utils.CountFormatter;
import com.melnovel.common.view.SingerGradeSmallView;
import com.melnovel.mine.entity.IntimacyEntity;
import com.opensource.svgaplayer.SVGAImageView;

import com.bumptech.glide.request.RequestOptions;

import media.SvgaLoader;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class MyIntimacyDetailAdapter extends BaseAdapter<IntimacyEntity> {
    private boolean hideDayVisible;

    public MyIntimacyDetailAdapter(List<IntimacyEntity> data) {
        super(R.layout.item_intimacy_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntimacyEntity item) {
        //隐藏天数信息
        if (hideDayVisible) {
            // With the flag on, the hide icon always shows, while the days label also needs a
            // non-empty string; the label color follows hideState either way. With the flag off,
            // both are hidden.
            if (!TextUtils.isEmpty(item.getRelationHideDayStr())) {
                helper.setVisible(R.id.tv_hide_days, true);
                helper.setText(R.id.tv_hide_days, "隐藏剩余" + item.getRelationHideDayStr());
            } else {
                helper.setVisible(R.id.tv_hide_days, false);
            }
            helper.setVisible(R.id.iv_hide, true);
            if (item.getHideState() > 0) {
                helper.setTextColor(R.id.tv_hide_days, Color.parseColor("#CF54CC"));
            } else {
                helper.setTextColor(R.id.tv_hide_days, Color.parseColor("#AC8FA1"));
            }
        } else {
            helper.setVisible(R.id.tv_hide_days, false);
            helper.setVisible(R.id.iv_hide, false);
        }

        SVGAImageView ivFrame = helper.getView(R.id.svga_avatar_frame);
        SVGAImageView ivHeart = helper.getView(R.id.svga_lover_level);

        RequestOptions imageOptions = RequestOptions.circleCropTransform();
        // The avatar is circle-cropped, and the relation-days text gets its prefix here rather
        // than from the entity.
        Glide.with(helper.itemView.getContext()).load(item.getPhoto()).apply(imageOptions).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_user_name, item.getUserName());
        helper.setText(R.id.tv_age, String.valueOf(item.getAge()));
        helper.setText(R.id.tv_charm_level, String.valueOf(item.getCharmLevel()));
        helper.setText(R.id.tv_rich_level, String.valueOf(item.getRichLevel()));
        helper.setText(R.id.tv_relation_days, "关系天数：" + item.getRelationDayStr());

        if (!TextUtils.isEmpty(item.getRelationIcon())) {
            helper.setVisible(R.id.iv_relation_icon, true);
            Glide.with(helper.itemView.getContext()).load(item.getRelationIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.iv_relation_icon));
        } else {
            helper.setVisible(R.id.iv_relation_icon, false);
        }

        //经验值
        if (item.getExperiencePoints() > 0) {
            // Experience above zero shows the formatted count and a level animation whose asset is
            // chosen by isHalf(); zero or less hides both.
            ivHeart.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.tv_experience, true);
            helper.setText(R.id.tv_experience, CountFormatter.formatCount(item.getExperiencePoints()));
            String svgaUrl = item.isHalf() ? "file:///android_asset/lover_level_more.svga" : "file:///android_asset/lover_level_few.svga";
            SvgaLoader.getInstance().with(helper.itemView.getContext()).loadFile(svgaUrl).into(ivHeart);
        } else {
            helper.setVisible(R.id.tv_experience, false);
            ivHeart.setVisibility(View.GONE);
        }

        LinearLayout llConstellation = helper.getView(R.id.ll_constellation);
        TextView tvConstellation = helper.getView(R.id.tv_constellation);
        LinearLayout llHomeTown = helper.getView(R.id.ll_hometown);
        TextView tvHomeTown = helper.getView(R.id.tv_hometown);
        // Each optional field hides both its container and its text when empty, so a recycled row
        // does not keep a previous user's value.
        if (TextUtils.isEmpty(item.getConstellation())) {
            llConstellation.setVisibility(View.GONE);
            tvConstellation.setVisibility(View.GONE);
        } else {
            llConstellation.setVisibility(View.VISIBLE);
            tvConstellation.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_constellation, item.getConstellation());
        }
        if (TextUtils.isEmpty(item.getHometown())) {
            llHomeTown.setVisibility(View.GONE);
            tvHomeTown.setVisibility(View.GONE);
        } else {
            llHomeTown.setVisibility(View.VISIBLE);
            tvHomeTown.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_hometown, item.getHometown());
        }

        // The decoration SVGA loads from its URL only when one is present; there is no
        // default-frame fallback in this row.
        if (!TextUtils.isEmpty(item.getAvatarDecoration())) {
            helper.setVisible(R.id.svga_avatar_frame, true);
            SvgaLoader.getInstance().with(helper.itemView.getContext()).loadUrl(item.getAvatarDecoration()).into(ivFrame);
        } else {
            helper.setVisible(R.id.svga_avatar_frame, false);
        }

        // Gender 2 gets female styling; every other value gets male styling.
        if (item.getGender() == 2) {
            helper.setBackgroundRes(R.id.layout_gender, R.drawable.bg_gender_female);
            helper.setImageResource(R.id.iv_gender, R.mipmap.ic_gender_female);
        } else {
            helper.setBackgroundRes(R.id.layout_gender, R.drawable.bg_gender_male);
            helper.setImageResource(R.id.iv_gender, R.mipmap.ic_gender_male);
        }

        SingerGradeSmallView singerGradeView = helper.getView(R.id.view_singer_grade);
        // The badge shows only when the small grade image URL is present; a numeric level alone
        // does not show it.
        if (!TextUtils.isEmpty(item.getRisingStarLevelImageSmall())) {
            singerGradeView.setGrade(item.getRisingStarLevel(), item.getRisingStarLevelImageSmall());
            singerGradeView.setVisibility(View.VISIBLE);
        } else {
            singerGradeView.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.iv_avatar);
        helper.addOnClickListener(R.id.svga_lover_level);
        helper.addOnClickListener(R.id.iv_hide);
    }

    /**
     * Takes effect for rows bound after the call; rows already bound change only after a refresh.
     */
    public void setHideDayVisible(boolean hideDayVisible) {
        this.hideDayVisible = hideDayVisible;
    }
}
