/*
 * Lists LuckRecordEntity rows, binding the goods icon, a formatted time, a quantity and a name
 * whose suffix depends on the use type.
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

public class NewYearRecordAdapter extends BaseAdapter<LuckRecordEntity> {
    /**
     * The caller chooses the layout, which must contain the img, timeTv, numTv and nameTv views
     * used below.
     */
    public NewYearRecordAdapter(int layoutResId, List<LuckRecordEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LuckRecordEntity item) {
        super.convert(holder, item);
        Glide.with(holder.itemView.getContext()).load(item.getGoodsIcon())
                .transform(new CenterCrop()).into((ImageView) holder.getView(R.id.img));
        // The pattern yields month and day with Chinese unit characters plus a 24-hour time.
        holder.setText(R.id.timeTv, TimeFormatUtils.formatDateTimeSafe(item.getTimeStamp(), "MM月dd日 HH:mm"));
        // A count of 3 becomes "x3".
        holder.setText(R.id.numTv, String.format("x%s", item.getNum()));
        // Use type 1 appends a day count, so goods "VIP" with goodsNum 7 shows "VIP(7天)". Type 2
        // appends a 张 count, and any other type shows the bare name.
        if (item.getUseType() == 1) {
            holder.setText(R.id.nameTv, String.format("%s(%s天)", item.getGoodsName(), item.getGoodsNum()));
        } else if (item.getUseType() == 2) {
            holder.setText(R.id.nameTv, String.format("%s(%s张)", item.getGoodsName(), item.getGoodsNum()));
        } else {
            holder.setText(R.id.nameTv, item.getGoodsName());
        }
    }
}
