/*
 * Binds each PlateInfoEntity to an item_lucky_new_year cell, where the only content set is the
 * goods icon.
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

public class LuckyNewYearAdapter extends BaseAdapter<PlateInfoEntity> {
    public LuckyNewYearAdapter(List<PlateInfoEntity> list) {
        super(R.layout.item_lucky_new_year, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlateInfoEntity item) {
        super.convert(holder, item);
        ImageView img = holder.getView(R.id.img);
        // No text is bound, so this layout presents only the image.
        Glide.with(holder.itemView.getContext()).load(item.getGoodsIcon()).transform(new CenterCrop()).into(img);
    }
}
