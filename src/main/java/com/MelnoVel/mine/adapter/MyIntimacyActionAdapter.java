/*
 * Shows intimacy relations as rows with a circular photo, an avatar frame, a relation icon, an
 * experience gain with an SVGA effect, relation days, name, age and a gender badge, plus a
 * remaining hidden-days label when the constructor flag allows it. convert sets each row's views.
 * After the base bind, onBindViewHolder adds a window-attach listener that reloads the experience
 * effect, and the avatar decoration when experience is positive, each time the row is attached.
 * The listener is stored in the item view's tag so the next bind can remove it first, which keeps
 * one listener per row view.
 */
package com.melnovel.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.utils.CountFormatter;
import com.melnovel.mine.entity.IntimacyEntity;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

import java.util.List;

import media.SvgaLoader;

/**
 * Description AdapterRecordMyIntimacyAction
 */
public class MyIntimacyActionAdapter extends BaseAdapter<IntimacyEntity> {

    /**
     * Fixed at construction; false hides the hidden-days label on every row, whatever the data
     * holds.
     */
    private final boolean showHideDay;

    public MyIntimacyActionAdapter(List<IntimacyEntity> datas, boolean showHideDay) {
        super(R.layout.item_my_intimacy_action, datas);
        this.showHideDay = showHideDay;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntimacyEntity item) {
        super.convert(helper, item);
        // The label shows only when the entity has hide-day text and the adapter flag is on; text
        // 3天 becomes 隐藏剩余3天.
        if (!TextUtils.isEmpty(item.getRelationHideDayStr()) && showHideDay) {
            helper.setVisible(R.id.tv_hide_day, true);
            helper.setText(R.id.tv_hide_day, "隐藏剩余" + item.getRelationHideDayStr());
        } else {
            helper.setVisible(R.id.tv_hide_day, false);
        }

        // The color is set from hideState whether or not the label is visible; any positive state
        // uses the hidden color.
        if (item.getHideState() > 0) {
            helper.setTextColor(R.id.tv_hide_day, helper.itemView.getResources().getColor(R.color.text_hidden));
        } else {
            helper.setTextColor(R.id.tv_hide_day, helper.itemView.getResources().getColor(R.color.text_visible));
        }

        SVGAImageView singerLevel = helper.getView(R.id.svga_avatar_decoration);
        SVGAImageView experienceEffect = helper.getView(R.id.svga_experience_effect);

        RequestOptions requestOptions = RequestOptions.circleCropTransform();

        Glide.with(helper.itemView.getContext()).load(item.getPhoto()).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.iv_photo));

        // An empty frame URL uses the default frame mipmap, and a non-empty URL that fails to load
        // falls back to the same image through error().
        if (TextUtils.isEmpty(item.getFrameIcon())) {

            helper.setImageResource(R.id.iv_avatar_frame, R.mipmap.ic_avatar_frame_default);


        } else {
            Glide.with(helper.itemView.getContext()).
                    load(item.getFrameIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.ic_avatar_frame_default).into((ImageView) helper.getView(R.id.iv_avatar_frame));
        }
        if (!TextUtils.isEmpty(item.getRelationIcon())) {
            helper.setVisible(R.id.iv_relation_icon, true);
            Glide.with(helper.itemView.getContext())
                    .load(item.getRelationIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) helper.getView(R.id.iv_relation_icon));
        } else {
            helper.setVisible(R.id.iv_relation_icon, false);
        }

        // Positive experience shows the points and an asset SVGA, where isHalf picks the "more"
        // animation over the "few" one; zero or negative experience hides both.
        if (item.getExperiencePoints() > 0) {
            experienceEffect.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.tv_experience_points, true);
            helper.setText(R.id.tv_experience_points, CountFormatter.formatCount(item.getExperiencePoints()));
            String path;
            if (item.isHalf()) {
                path = "file:///android_asset/lover_level_more.svga";
            } else {
                path = "file:///android_asset/lover_level_few.svga";
            }
            SvgaLoader.getInstance().with(helper.itemView.getContext()).loadAsset(path).into(experienceEffect);
        } else {
            helper.setVisible(R.id.tv_experience_points, false);
            experienceEffect.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_date, item.getRelationDayStr());
        helper.setText(R.id.tv_age, String.valueOf(item.getAge()));
        helper.setText(R.id.tv_name, item.getUserName());

        // The gender-and-age block is hidden when the user name is empty, even though the age text
        // is still set above.
        if (TextUtils.isEmpty(item.getUserName())) {
            helper.setVisible(R.id.layout_gender_age, false);
        } else {
            helper.setVisible(R.id.layout_gender_age, true);
        }

        if (!TextUtils.isEmpty(item.getAvatarDecoration())) {
            helper.setVisible(R.id.svga_avatar_decoration, true);
            SvgaLoader.getInstance().with(helper.itemView.getContext()).load(item.getAvatarDecoration()).into(singerLevel);
        } else {
            helper.setVisible(R.id.svga_avatar_decoration, false);
        }

        // Gender 2 selects the female background and icon; every other value, including 0, gets
        // the male ones.
        if (item.getGender() == 2) {
            helper.setBackgroundRes(R.id.layout_gender_age, R.drawable.bg_gender_female);
            helper.setImageResource(R.id.iv_gender, R.mipmap.ic_gender_female);
        } else {
            helper.setBackgroundRes(R.id.layout_gender_age, R.drawable.bg_gender_male);
            helper.setImageResource(R.id.iv_gender, R.mipmap.ic_gender_male);
        }

        // Taps on the photo and on the experience effect reach the item-child click listener, not
        // the row click.
        helper.addOnClickListener(R.id.iv_photo);
        helper.addOnClickListener(R.id.svga_experience_effect);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The entity is looked up by position once and captured as final, so the listener keeps
        // acting on this bind's entity even if the list changes later.
        final IntimacyEntity entity = getData().get(position);
        // 移除上次绑定时添加的监听，避免复用时重复注册
        if (holder.itemView.getTag() != null) {
            // This adapter stores only its own listener in the tag, which is what the cast relies
            // on.
            holder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) holder.itemView.getTag());
        }
        // On every attach it repeats convert's experience-effect load and, only while experience
        // is positive, the avatar-decoration load; rows with no experience reload neither.
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (entity.getExperiencePoints() > 0) {
                    String path;
                    if (entity.isHalf()) {
                        path = "file:///android_asset/lover_level_more.svga";
                    } else {
                        path = "file:///android_asset/lover_level_few.svga";
                    }
                    SVGAImageView experienceEffect = holder.getView(R.id.svga_experience_effect);
                    SvgaLoader.getInstance().with(holder.itemView.getContext()).loadAsset(path).into(experienceEffect);

                    if (!TextUtils.isEmpty(entity.getAvatarDecoration())) {
                        holder.setVisible(R.id.svga_avatar_decoration, true);
                        SVGAImageView singerLevel = holder.getView(R.id.svga_avatar_decoration);
                        SvgaLoader.getInstance().with(holder.itemView.getContext()).load(entity.getAvatarDecoration()).into(singerLevel);
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        };
        holder.itemView.addOnAttachStateChangeListener(listener);
        // Tagging the listener lets the next bind of this holder find it and remove it.
        holder.itemView.setTag(listener);
    }
}
