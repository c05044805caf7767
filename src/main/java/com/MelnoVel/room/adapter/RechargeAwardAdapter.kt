/*
 * Binds a recharge-reward prize cell: it loads the prize icon with Glide and caches all disk
 * variants, then shows the name and an x-prefixed amount. It takes its initial list through the
 * constructor.
 */
package com.melnovel.room.adapter

import android.app.Activity
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.AwardEntity

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.MelnoVel.app.R

/**
 *
 *充值送大礼 奖品
 *
 */
class RechargeAwardAdapter(data: MutableList<AwardEntity>) :  BaseAdapter<AwardEntity>(R.layout.itemRechargeAward,data) {
    override fun convert(helper: BaseViewHolder, item: AwardEntity) {
        super.convert(helper, item)
        val icon = helper.getView<ImageView>(R.id.ivAwardIcon)
        val context = helper.itemView.context
        // skip loading into a destroyed activity
        if ((context as? Activity)?.isDestroyed == true) {
            return
        }

        Glide.with(context).load(item.itemIcon).diskCacheStrategy(DiskCacheStrategy.ALL).into(icon)
        helper.setText(R.id.tvAwardName, item.itemName)
        // An itemType of 1 shows itemNum as it is. For any other type the amount passes through
        // toInt() first, so only its whole-number form is displayed.
        if (item.itemType == 1) {
            helper.setText(R.id.tvAwardNum, "x${item.itemNum}")
        } else {
            helper.setText(R.id.tvAwardNum, "x${item.itemNum.toInt()}")
        }
    }
}
