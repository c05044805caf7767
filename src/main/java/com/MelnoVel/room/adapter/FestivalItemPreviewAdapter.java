/*
 * Binds one reward item per row of a preview list: the icon, name and count are always set, and a
 * price or a day count is shown depending on the item type.
 */
package com.melnovel.room.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.room.beans.BagRewardBean;

import java.util.List;

import com.MelnoVel.app.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FestivalItemPreviewAdapter extends BaseAdapter<BagRewardBean> {

    public FestivalItemPreviewAdapter(List<BagRewardBean> data) {
        super(R.layout.festivalItemPreview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BagRewardBean item) {
        super.convert(helper, item);

        TextView itemPrice = (TextView) helper.getView(R.id.itemPrice);
        TextView expiredDays = (TextView) helper.getView(R.id.itemExpired);
        ImageView itemIcon = (ImageView) helper.getView(R.id.itemIcon);

        Glide.with(helper.itemView.getContext()).load(item.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(itemIcon);
        helper.setText(R.id.itemName, item.getItemName());
        helper.setText(R.id.itemNum, "x" + item.getItemNum());

        // Each branch sets both optional views explicitly, so a recycled row never keeps the
        // visibility of the item it showed before.
        if (item.getItemType() == 4) {
            expiredDays.setVisibility(View.GONE);
            itemPrice.setVisibility(View.VISIBLE);
            // Type 4 with no price hides the price view too, leaving neither optional view shown.
            if (item.getItemPrice() == null) {
                itemPrice.setVisibility(View.GONE);
            } else {
                helper.setText(R.id.itemPrice, item.getItemPrice().toPlainString());
            }
        } else if (item.getItemType() == 5) {
            itemPrice.setVisibility(View.GONE);
            expiredDays.setVisibility(View.VISIBLE);
            // Example: an expiredDays of 7 shows 7天.
            helper.setText(R.id.itemExpired, item.getExpiredDays() + "天");
        } else {
            itemPrice.setVisibility(View.GONE);
            expiredDays.setVisibility(View.GONE);
        }
    }
}
