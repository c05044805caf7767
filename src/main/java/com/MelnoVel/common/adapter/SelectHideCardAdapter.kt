/*
 * Binds knapsack entries into a row that shows the small image, the title, the quantity as xN and
 * the time left. An expiredTime of -1 shows a permanent-validity label; any other value goes to
 * formatTimeDiff together with the current time.
 */
package com.melnovel.common.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.KnapsackEntity
import com.melnovel.common.utils.TimeFormatUtils

import com.MelnoVel.app.R

class SelectHideCardAdapter : BaseAdapter<KnapsackEntity>(R.layout.item_select_hide_card_list) {
    override fun convert(holder: BaseViewHolder, item: KnapsackEntity) {
        super.convert(holder, item)
        val ivGift = holder.getView<ImageView>(R.id.iv_gift)
        Glide.with(holder.itemView.context).load(item.smallImg).into(ivGift)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_num, String.format("x%d", item.num))
        // The current time is converted from milliseconds to seconds before it is passed alongside
        // expiredTime.
        val currentExpireTime = System.currentTimeMillis() / 1000
        if (item.expiredTime == -1L) {
            holder.setText(R.id.tv_time_left, "永久有效")
        } else {
            holder.setText(
                R.id.tv_time_left,
                TimeFormatUtils.formatTimeDiff(item.expiredTime, currentExpireTime)
            )
        }
    }
}
