/*
 * Binds one red-rain reward entry to each row of the shared goods-reward layout. Glide loads the
 * icon from the award URL in the background, while the count and name text are set directly.
 */
package com.melnovel.room.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.room.beans.RedRainRewardEntity
import com.MelnoVel.app.R

class RedPacketRewardAdapter : BaseAdapter<RedRainRewardEntity>(R.layout.itemGoodsReward)  {

    override fun convert(holder: BaseViewHolder, item: RedRainRewardEntity) {
        super.convert(holder, item)
        Glide.with(mContext).load(item.awardUrl).into(holder.getView<ImageView>(R.id.ivGoodsIcon))
        holder.setText(R.id.tvGoodsNum, item.awardNum)
        holder.setText(R.id.tvGoodsName, item.awardName)
    }
}
