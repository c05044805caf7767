/*
 * Binds ferris-wheel reward items into the same goods-reward layout as the red-packet rewards.
 * businessUrl feeds the Glide icon, businessStr the count and businessName the name.
 */
package com.melnovel.room.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.room.beans.FerrisWheelEntity
import com.MelnoVel.app.R

class WelfareGoodsRewardAdapter : BaseAdapter<FerrisWheelEntity>(R.layout.itemGoodsReward){
    override fun convert(holder: BaseViewHolder, item: FerrisWheelEntity) {
        super.convert(holder, item)
        Glide.with(mContext).load(item.businessUrl).into(holder.getView<ImageView>(R.id.ivGoodsIcon))
        holder.setText(R.id.tvGoodsNum, item.businessStr)
        holder.setText(R.id.tvGoodsName, item.businessName)
    }
}
