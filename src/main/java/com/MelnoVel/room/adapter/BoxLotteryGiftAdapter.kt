/*
 * Binds each box-lottery gift row: it shows the gift name and price with a fixed currency suffix,
 * loads the gift icon, and switches the row between a qualified and an unqualified look based on
 * the item's isQualification value. Only convert is overridden, and the layout is passed to the
 * base constructor.
 */
package com.melnovel.room.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView

import app.image.ImageUtils

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.RoomKv.BoxLotteryGift


import com.MelnoVel.app.R
import app.json.setInvisible
import app.json.setVisible

/**
 * @description：开宝箱礼物列表
 */
class BoxLotteryGiftAdapter :
    BaseAdapter<BoxLotteryGift>(R.layout.itemBoxLotteryGift) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: BoxLotteryGift) {
        // qualification holds the row background ivSelectBg and giftIcon holds the marker
        // ivSelectIcon, not the gift picture, which goes into avIv.
        val qualification = holder.getView<ImageView>(R.id.ivSelectBg)
        val avIv = holder.getView<ImageView>(R.id.ivGiftIcon)
        val nameTv = holder.getView<TextView>(R.id.tvGiftName)
        val giftIcon = holder.getView<ImageView>(R.id.ivSelectIcon)

        // Name and price are joined by one space, and the suffix follows the price with no space,
        // e.g. giftName Rose and giftPrice 10 give Rose 10 plus the suffix.
        nameTv.text = "${item.giftName} ${item.giftPrice}贝壳"
        ImageUtils.load(holder.itemView.context, item.giftIcon, avIv)
        // Only the value 1 counts as qualified, so 0 or any other value takes the else branch.
        // Both branches set the marker and the background, so a recycled row never keeps its
        // previous item's look.
        if (item.isQualification == 1) {
            giftIcon.setVisible()
            qualification.setImageResource(R.drawable.bgGiftQualified)
        } else {
            giftIcon.setInvisible()
            qualification.setImageResource(R.drawable.bgGiftUnqualified)
        }
    }
}
