/*
 * Binds LuckRecordEntity rows into a layout the caller supplies, setting the icon, the time, an
 * "x" quantity, and a name that carries a unit suffix chosen by the use type.
 */
package com.MelnoVel.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.LuckRecordEntity;
import com.melnovel.common.utils.TimeFormatUtils;

import io.rong.imkit.R;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class PlateRecordAdapter extends BaseAdapter<LuckRecordEntity> {
    /**
     * The layout must define img, timeTv, numTv and nameTv.
     */
    public PlateRecordAdapter(int layoutResId, List<LuckRecordEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LuckRecordEntity item) {
        super.convert(holder, item);
        Glide.with(holder.itemView.getContext()).load(item.getGoodsIcon())
                .transform(new CenterCrop()).into((ImageView) holder.getView(R.id.img));
        // The timestamp is rendered with the month/day and hour:minute pattern.
        holder.setText(R.id.timeTv, TimeFormatUtils.formatDateTimeSafe(item.getTimeStamp(), "MM月dd日 HH:mm"));
        holder.setText(R.id.numTv, String.format("x%s", item.getNum()));
        // For goodsName "Card" and goodsNum 2, type 1 gives "Card(2天)" and type 2 gives
        // "Card(2张)". Other types leave the name without a suffix.
        if (item.getUseType() == 1) {
            holder.setText(R.id.nameTv, String.format("%s(%s天)", item.getGoodsName(), item.getGoodsNum()));
        } else if (item.getUseType() == 2) {
            holder.setText(R.id.nameTv, String.format("%s(%s张)", item.getGoodsName(), item.getGoodsNum()));
        } else {
            holder.setText(R.id.nameTv, item.getGoodsName());
        }
    }
}
