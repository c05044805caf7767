package com.melnovel.room.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.room.beans.RedRainRewardEntity
import tj.LayoutIds
import tj.ViewIds

/**
 * Shares the goods-reward row layout with WelfareGoodsRewardAdapter; only the source fields
 * differ: awardUrl, awardNum and awardName.
 */
class RedPacketRewardAdapter : BaseAdapter<RedRainRewardEntity>(LayoutIds.itemGoodsReward)  {

    override fun convert(holder: BaseViewHolder, item: RedRainRewardEntity) {
        super.convert(holder, item)
        Glide.with(mContext).load(item.awardUrl).into(holder.getView<ImageView>(ViewIds.ivGoodsIcon))
        holder.setText(ViewIds.tvGoodsNum, item.awardNum)
        holder.setText(ViewIds.tvGoodsName, item.awardName)
    }
}
