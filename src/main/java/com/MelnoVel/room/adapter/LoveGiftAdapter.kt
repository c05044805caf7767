package com.melnovel.room.adapter

import android.content.Context

import androidx.appcompat.widget.AppCompatImageView

import app.image.ImageLoader2

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.room.beans.ConfessionGiftEntity

import res.DrawableIds
import res.LayoutIds
import res.ViewIds

/**
 *
 *告白礼物
 *
 */
class LoveGiftAdapter(private var context: Context) :
    BaseAdapter<ConfessionGiftEntity>(LayoutIds.itemLoveGift) {

    override fun convert(holder: BaseViewHolder, item: ConfessionGiftEntity) {
        val giftIcon = holder.getView<AppCompatImageView>(ViewIds.ivItemImage)
        ImageLoader2.loadThumbnail(
            context, item.giftIcon, -1, -1, imageView = giftIcon
        )

        holder.setText(ViewIds.tvGiftName, item.giftName)

        // Only 1 is labelled 贝壳; every other currencyType, not just 2, falls through to 虾米.
        if (item.currencyType == 1) {  //1 贝壳 2 虾米
            holder.setText(ViewIds.tvGiftPrice, "${item.price}" + "贝壳")
        } else {
            holder.setText(ViewIds.tvGiftPrice, "${item.price}" + "虾米")
        }

        // The highlight comes from the item's isSelected flag, so it only moves when the row is
        // bound again.
        if (item.isSelected) {
            holder.setBackgroundRes(ViewIds.layoutGiftItem, DrawableIds.bgLoveGiftSelected)
        } else {
            holder.setBackgroundRes(ViewIds.layoutGiftItem, DrawableIds.bgLoveGiftNormal)
        }

    }
}
