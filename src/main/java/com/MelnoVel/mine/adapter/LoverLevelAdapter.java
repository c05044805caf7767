/*
 * Renders each relation level as a row with its experience threshold, a Lv-prefixed name, a marker
 * dot and an optional gradient progress bar. Per-row flags on RelationLevelListEntity decide which
 * parts appear. The user's current experience is held once in the adapter and shown only on rows
 * flagged isShowExp. setExperience only stores the value, so it must be called before rows bind,
 * or the adapter refreshed afterwards.
 */
package com.melnovel.mine.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.utils.CountFormatter;
import com.melnovel.common.view.ColorGradientProgressBar;
import com.melnovel.mine.entity.RelationLevelListEntity;

import com.MelnoVel.app.R;

import java.util.List;

/**
 * 情侣等级
 */
public class LoverLevelAdapter extends BaseAdapter<RelationLevelListEntity> {

    /**
     * Shared by every row that shows experience; stays 0 until setExperience is called.
     */
    private double experience;

    public LoverLevelAdapter(List<RelationLevelListEntity> data) {
        super(R.layout.item_lover_level, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelationLevelListEntity item) {
        super.convert(helper, item);
        TextView experienceTv = helper.getView(R.id.tv_experience);
        helper.setText(R.id.tv_experience_points, CountFormatter.formatCount(item.getLevelExperiencePoints()));
        // Number and name are joined with no space: level 3 named 初识 shows Lv.3初识.
        helper.setText(R.id.tv_level_name, "Lv." + item.getLevel() + item.getName());
        if (item.isShowExp()) {
            experienceTv.setVisibility(View.VISIBLE);
            experienceTv.setText(CountFormatter.formatCount(experience));
        } else {
            // INVISIBLE keeps the label's space reserved, unlike the GONE used for the progress
            // bar below.
            experienceTv.setVisibility(View.INVISIBLE);
        }

        if (item.isShowPoint()) {
            helper.setImageResource(R.id.iv_level_point, R.mipmap.ic_level_point_on);
            helper.setTextColor(R.id.tv_experience_points, helper.itemView.getContext().getResources().getColor(R.color.text_highlight));
            helper.setTextColor(R.id.tv_level_name, helper.itemView.getContext().getResources().getColor(R.color.text_main));
        } else {
            helper.setImageResource(R.id.iv_level_point, R.mipmap.ic_level_point_off);
            helper.setTextColor(R.id.tv_experience_points, helper.itemView.getContext().getResources().getColor(R.color.text_points_dim));
            helper.setTextColor(R.id.tv_level_name, helper.itemView.getContext().getResources().getColor(R.color.text_level_dim));
        }

        ColorGradientProgressBar colorGradientProgressView = helper.getView(R.id.progress_level);
        // A hidden bar uses GONE and takes no space; a shown one takes its max and current values
        // from the entity, e.g. max 100 with current 40.
        if (item.isShowProgress()) {
            colorGradientProgressView.setVisibility(View.VISIBLE);
            //设置背景色
            colorGradientProgressView.setBgColor("#F1F1F1");
            //设置渐变色
            colorGradientProgressView.setGradientColors(new int[]{Color.parseColor("#97A1FD"), Color.parseColor("#DCAFFF")});
            //设置最大值
            colorGradientProgressView.setMax(item.getMaxProgress());
            colorGradientProgressView.setProgress(item.getCurrentProgress());
        } else {
            colorGradientProgressView.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the value; rows pick it up on their next bind.
     */
    public void setExperience(double experience) {
        this.experience = experience;
    }
}
