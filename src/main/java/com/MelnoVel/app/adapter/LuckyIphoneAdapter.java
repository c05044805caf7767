/*
 * Shows IphoneInfoEntity items as tiles with a remote image and a name, using the
 * item_lucky_iphone layout.
 */
package com.MelnoVel.app.adapter;

import android.widget.ImageView;

import com.MelnoVel.app.entity.IphoneInfoEntity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;

import io.rong.imkit.R;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class LuckyIphoneAdapter extends BaseAdapter<IphoneInfoEntity> {
    public LuckyIphoneAdapter(List<IphoneInfoEntity> data) {
        super(R.layout.item_lucky_iphone, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IphoneInfoEntity item) {
        super.convert(holder, item);
        ImageView img = holder.getView(R.id.img);
        // The image comes from the entity's URL, and CenterCrop crops it to fill the view.
        Glide.with(holder.itemView.getContext()).load(item.getUrl()).transform(new CenterCrop()).into(img);
        holder.setText(R.id.giftNameTv, item.getName());
    }
}
