/*
 * Binds each RelationListEntity to a member row with a circular avatar, name, price, remaining
 * lease, hot value, free renewals, contribution and earnings figures, online state, an optional
 * SVGA avatar decoration and an optional rising-star grade. The adapter-wide mode, set through
 * setMode, shows a marker on every row when it is 1. Taps on the two action buttons are registered
 * on each bind, so they reach the adapter's item-child click listener instead of the row click.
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
import com.melnovel.common.utils.TimeFormatUtils;
import com.melnovel.common.view.SingerGradeSmallView;
import com.melnovel.mine.entity.RelationListEntity;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

import formatting.NumberFormatUtils;

import java.util.List;

import media.SvgaLoader;

public class MyClanAdapter extends BaseAdapter<RelationListEntity> {

    /**
     * Shared by all rows: 1 shows view_mode_mark and any other value hides it; the default is 0.
     */
    private int mode;

    public MyClanAdapter(int layoutResId, List<RelationListEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Takes the end time in milliseconds and converts both it and the current time to whole
     * seconds before asking TimeFormatUtils for a coarse difference; an expiry 90,000,000 ms from
     * now becomes a gap of 90,000 seconds.
     */
    private String formatExpireTime(long endTimeMillis) {
        long nowMillis = System.currentTimeMillis();
        long nowSeconds = nowMillis / 1000L;

        return TimeFormatUtils.formatTimeDiffCoarse(nowSeconds, endTimeMillis / 1000L);
    }


    @Override
    protected void convert(BaseViewHolder helper, RelationListEntity item) {
        super.convert(helper, item);
        SVGAImageView singerLevel = helper.getView(R.id.svga_avatar_decoration);
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(helper.itemView.getContext()).load(item.getPhoto()).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_user_name, item.getUserName());
        helper.setText(R.id.tv_body_price, String.valueOf(item.getBodyPrice()));
        helper.setText(R.id.tv_remaining_lease, "剩余租期: " + formatExpireTime(item.getExpireTime()));
        helper.setText(R.id.tv_week_hot_value, String.valueOf(item.getWeekHotValue()));
        helper.setText(R.id.tv_renewal_num, "免费续约次数: " + item.getRenewalNum());
        helper.setText(R.id.tv_today_contribution, String.valueOf(item.getTodayContributionEarnings()));
        helper.setText(R.id.tv_month_contribution, String.valueOf(item.getCurrentMonthContributionEarnings()));

        // Only today's earnings go through NumberFormatUtils; the other numbers are printed as-is
        // with String.valueOf.
        helper.setText(R.id.tv_today_earnings, NumberFormatUtils.formatAmount(item.getTodayEarnings()));

        // 在线状态: 0-离线, 其余-在线
        if (item.getOnline() == 0) {
            helper.setText(R.id.tv_online_state, "离线");
        } else {
            helper.setText(R.id.tv_online_state, "当前在线");
        }

        // Each branch sets visibility explicitly, so a recycled row does not keep a previous
        // member's decoration.
        if (!TextUtils.isEmpty(item.getAvatarDecoration())) {
            helper.setVisible(R.id.svga_avatar_decoration, true);
            SvgaLoader.getInstance().with(helper.itemView.getContext()).load(item.getAvatarDecoration()).into(singerLevel);
        } else {
            helper.setVisible(R.id.svga_avatar_decoration, false);
        }
        if (mode == 1) {
            helper.setVisible(R.id.view_mode_mark, true);
        } else {
            helper.setVisible(R.id.view_mode_mark, false);
        }
        SingerGradeSmallView singerGradeSmallView = helper.getView(R.id.view_singer_grade);
        // The grade view appears only when a small grade image is present; otherwise GONE removes
        // its space from the row.
        if (!TextUtils.isEmpty(item.getRisingStarLevelImageSmall())) {
            singerGradeSmallView.setGrade(item.getRisingStarLevel(), item.getRisingStarLevelImageSmall());
            singerGradeSmallView.setVisibility(View.VISIBLE);
        } else {
            singerGradeSmallView.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.btn_action_primary);
        helper.addOnClickListener(R.id.btn_action_secondary);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
