/*
 * Draws one online-gift row for each OnlineGiftEntity: the duration text, plus a background, a
 * status icon and an indicator chosen from the entity's numeric status.
 */
package com.melnovel.room.onlineaward

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.online.OnlineGiftEntity
import com.MelnoVel.app.R

class OnlineGiftAdapter : BaseAdapter<OnlineGiftEntity>(R.layout.item_online_gift) {
    override fun convert(holder: BaseViewHolder, item: OnlineGiftEntity) {
        super.convert(holder, item)
        val imageGiftBg = holder.getView<ImageView>(R.id.iv_gift_bg)
        val imageGiftStatus = holder.getView<ImageView>(R.id.iv_gift_status)
        val onlineTime = holder.getView<TextView>(R.id.tv_online_time)
        val indicatorIcon = holder.getView<ImageView>(R.id.iv_indicator)

        onlineTime.text = item.durationStr

        // Each handled status sets the text colour and all three images, so a recycled row loses
        // the look of its previous item. Status 0 uses the locked background and indicator with
        // the normal colour. Status 1 uses the received set with the received colour. Status 2
        // uses the claimable background and indicator but shares the default status icon and
        // normal colour with 0. Any other value changes only the time text and leaves the colour
        // and images as they were.
        when (item.status) {
            0 -> {
                onlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.online_gift_time_normal))
                imageGiftBg.setImageResource(R.drawable.ic_gift_bg_locked)
                imageGiftStatus.setImageResource(R.drawable.ic_gift_status_default)
                indicatorIcon.setImageResource(R.drawable.ic_indicator_locked)
            }
            1 -> {
                onlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.online_gift_time_received))
                imageGiftBg.setImageResource(R.drawable.ic_gift_bg_received)
                imageGiftStatus.setImageResource(R.drawable.ic_gift_status_received)
                indicatorIcon.setImageResource(R.drawable.ic_indicator_received)
            }
            2 -> {
                onlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.online_gift_time_normal))
                imageGiftBg.setImageResource(R.drawable.ic_gift_bg_claimable)
                imageGiftStatus.setImageResource(R.drawable.ic_gift_status_default)
                indicatorIcon.setImageResource(R.drawable.ic_indicator_claimable)
            }
        }
    }
}
