/*
 * Displays PlateInfoEntity goods icons in item_lucky_plate cells, centre-cropped to fill each
 * image view.
 */
package com.MelnoVel.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.PlateInfoEntity;

import io.rong.imkit.R;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class LuckyPlateAdapter extends BaseAdapter<PlateInfoEntity> {
    public LuckyPlateAdapter(List<PlateInfoEntity> list) {
        super(R.layout.item_lucky_plate, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlateInfoEntity item) {
        super.convert(holder, item);
        ImageView img = holder.getView(R.id.img);
        // The item's other fields are not shown.
        Glide.with(holder.itemView.getContext()).load(item.getGoodsIcon()).transform(new CenterCrop()).into(img);
    }
}
