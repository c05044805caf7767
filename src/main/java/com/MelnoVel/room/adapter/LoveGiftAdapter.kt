/*
 * Binds the confession-gift grid: the icon, the name, the price with a currency word chosen from
 * currencyType, and a selected or normal background. Selection comes from the item's isSelected,
 * so the caller flips that flag and refreshes the list to move the highlight.
 */
package com.melnovel.room.adapter

import android.content.Context

import androidx.appcompat.widget.AppCompatImageView

import app.image.ImageLoader2

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.room.beans.ConfessionGiftEntity

import com.MelnoVel.app.R

/**
 *
 *告白礼物
 *
 */
class LoveGiftAdapter(private var context: Context) :
    BaseAdapter<ConfessionGiftEntity>(R.layout.itemLoveGift) {

    override fun convert(holder: BaseViewHolder, item: ConfessionGiftEntity) {
        val giftIcon = holder.getView<AppCompatImageView>(R.id.ivItemImage)
        // The image is loaded with the context passed to the constructor, not the holder's view
        // context.
        ImageLoader2.loadThumbnail(
            context, item.giftIcon, -1, -1, imageView = giftIcon
        )

        holder.setText(R.id.tvGiftName, item.giftName)

        // Any currencyType other than 1 falls to the second suffix, not only 2, e.g. price 50 with
        // type 3 shows 50 followed by the second suffix.
        if (item.currencyType == 1) {  //1 贝壳 2 虾米
            holder.setText(R.id.tvGiftPrice, "${item.price}" + "贝壳")
        } else {
            holder.setText(R.id.tvGiftPrice, "${item.price}" + "虾米")
        }

        // Both branches set the background, so a recycled cell drops an old highlight.
        if (item.isSelected) {
            holder.setBackgroundRes(R.id.layoutGiftItem, R.drawable.bgLoveGiftSelected)
        } else {
            holder.setBackgroundRes(R.id.layoutGiftItem, R.drawable.bgLoveGiftNormal)
        }

    }
}
