package com.melnovel.common.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.KnapsackEntity
import com.melnovel.common.utils.TimeFormatUtils

import ee.LayoutIds
import ee.ViewIds

class SelectHideCardAdapter : BaseAdapter<KnapsackEntity>(LayoutIds.item_select_hide_card_list) {
    override fun convert(holder: BaseViewHolder, item: KnapsackEntity) {
        super.convert(holder, item)
        val ivGift = holder.getView<ImageView>(ViewIds.iv_gift)
        Glide.with(holder.itemView.context).load(item.smallImg).into(ivGift)
        holder.setText(ViewIds.tv_title, item.title)
        holder.setText(ViewIds.tv_num, String.format("x%d", item.num))
        // Current time in seconds, passed to formatTimeDiff together with expiredTime.
        val currentExpireTime = System.currentTimeMillis() / 1000
        // Only -1 is shown as permanent. Any other value is formatted as time left.
        if (item.expiredTime == -1L) {
            holder.setText(ViewIds.tv_time_left, "永久有效")
        } else {
            holder.setText(
                ViewIds.tv_time_left,
                TimeFormatUtils.formatTimeDiff(item.expiredTime, currentExpireTime)
            )
        }
    }
}
