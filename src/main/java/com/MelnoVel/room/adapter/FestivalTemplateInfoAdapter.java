/*
 * Binds one reward per cell of the horizontal list nested in FestivalTemplateAdapter rows. It uses
 * the same icon, name, count, price and day rules as FestivalItemPreviewAdapter, and also
 * registers the cell for child clicks.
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

public class FestivalTemplateInfoAdapter extends BaseAdapter<BagRewardBean> {

    public FestivalTemplateInfoAdapter(List<BagRewardBean> data) {
        super(R.layout.festivalTemplateInfo, data);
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

        // Both optional views get explicit visibility in every branch, so recycled cells do not
        // keep stale state. Type 4 shows the price, type 5 shows the day count, and other types
        // show neither.
        if (item.getItemType() == 4){
            expiredDays.setVisibility(View.GONE);
            itemPrice.setVisibility(View.VISIBLE);
            // Without a price, type 4 hides the price view as well.
            if (item.getItemPrice() == null){
                itemPrice.setVisibility(View.GONE);
            } else {
                helper.setText(R.id.itemPrice, item.getItemPrice().toPlainString());
            }
        } else if (item.getItemType() == 5){
            itemPrice.setVisibility(View.GONE);
            expiredDays.setVisibility(View.VISIBLE);
            helper.setText(R.id.itemExpired, item.getExpiredDays() + "天");
        } else {
            itemPrice.setVisibility(View.GONE);
            expiredDays.setVisibility(View.GONE);
        }

        // Registering rewardItemClick is what lets FestivalTemplateAdapter's child click listener
        // fire when a reward is tapped.
        helper.addOnClickListener(R.id.rewardItemClick);
    }
}
