/*
 * Binds today's earnings entries into list rows: a circle-cropped avatar, the user name, the gift
 * name, the creation time and the earnings amount. The caller supplies the row layout, which must
 * contain the five view IDs set here.
 */
package com.melnovel.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.mine.entity.GatherListEntity;

import com.MelnoVel.app.R;

import formatting.NumberFormatUtils;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * <pre>
 *     desc      : 今日汇总
 * </pre>
 */
public class TodayGatherAdapter extends BaseAdapter<GatherListEntity> {

    public TodayGatherAdapter(int layoutResId, List<GatherListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GatherListEntity item) {
        super.convert(helper,item);
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(helper.itemView.getContext())
                .load(item.getPhoto())
                .apply(options)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into((ImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvUserName,item.getUserName());
        helper.setText(R.id.tvContent,item.getGiftName());
        helper.setText(R.id.tvCreatedAt,item.getCreatedAt());
        // Earnings go through NumberFormatUtils. The result gets a leading plus sign and a
        // trailing currency unit, unlike the raw count in the star activity adapter.
        helper.setText(R.id.tvEarnings,"+"+NumberFormatUtils.format(item.getEarnings())+"元");
    }
}
