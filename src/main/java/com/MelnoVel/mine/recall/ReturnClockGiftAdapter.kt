/*
 * Binds return sign-in reward items into list rows, with separate row layouts for item types 0 and
 * 1. Each row shows a day label taken from its list position, the reward name and count, and a
 * gift image loaded with Glide. A received item is marked by dimming the image and showing a tag.
 */
package com.melnovel.mine.recall

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseMultiAdapter
import com.melnovel.mine.entity.ReturnSignEntity
import com.MelnoVel.app.R

class ReturnClockGiftAdapter(
    private val context: Context,
    private var list: List<ReturnSignEntity>,
) : BaseMultiAdapter<ReturnSignEntity>(list) {
    init {
        addItemType(0, R.layout.item_return_clock_gift_type0)
        addItemType(1, R.layout.item_return_clock_gift_type1)
    }

    private fun dayText(day: Int): String {
        return "第" + day + "天"
    }

    override fun convert(holder: BaseViewHolder, item: ReturnSignEntity) {
        super.convert(holder, item)
        // The label counts from the holder's adapter position plus one, so the first row is day 1
        // and the fifth is day 5, whatever the item holds.
        holder.setText(R.id.tv_day, dayText(holder.adapterPosition + 1))
        holder.setText(R.id.tv_reward_name, item.rewardName)
        holder.setText(R.id.tv_reward_num, "x" + item.rewordNum)
        val requestBuilder = Glide.with(context).load(item.imgUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL) as RequestBuilder<Drawable>
        requestBuilder.into(holder.getView<ImageView>(R.id.iv_gift))
        // Dim the gift once it has been received
        if (item.isReceive == 1) {
            holder.getView<ImageView>(R.id.iv_gift).alpha = 0.3f
            holder.setVisible(R.id.received_tag, true)
        } else {
            // Rows are reused, so an unreceived item must restore full opacity and hide any tag
            // left by a received item.
            holder.getView<ImageView>(R.id.iv_gift).alpha = 1.0f
            holder.setVisible(R.id.received_tag, false)
        }
    }
}
