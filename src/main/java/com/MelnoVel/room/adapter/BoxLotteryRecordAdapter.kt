/*
 * Binds one row of the box-lottery record list: the user's photo and name, the gift icon and name,
 * the creation time and the quantity. Every field is assigned on every bind, so a recycled row
 * shows nothing left over from an earlier item.
 */
package com.melnovel.room.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView

import app.image.ImageUtils

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.BoxLotteryRecordEntity

import com.MelnoVel.app.R

class BoxLotteryRecordAdapter :
    BaseAdapter<com.melnovel.common.entity.BoxLotteryRecordEntity>(R.layout.itemBoxLotteryRecord) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: com.melnovel.common.entity.BoxLotteryRecordEntity) {
        val userLogo = holder.getView<ImageView>(R.id.userIcon)
        // The user photo goes through loadWithCache, while the gift icon below uses plain load.
        ImageUtils.loadWithCache(holder.itemView.context,item.userPhoto, userLogo)

        val giftLogo = holder.getView<ImageView>(R.id.ivGiftIcon)
        val giftName = holder.getView<TextView>(R.id.tvGiftName)
        val createdAt = holder.getView<TextView>(R.id.tvCreatedAt)
        val quantity = holder.getView<TextView>(R.id.tvGiftQuantity)
        val userName = holder.getView<TextView>(R.id.tvUserName)

        ImageUtils.load(holder.itemView.context,item.giftIcon,giftLogo)
        userName.text = item.userName
        // createdAt is shown exactly as the entity holds it, and no date formatting happens here.
        createdAt.text = item.createdAt
        giftName.text = item.giftName
        // Quantity gets an x prefix, e.g. a giftQuantity of 3 displays as x3.
        quantity.text = "x${item.giftQuantity}"
    }
}
