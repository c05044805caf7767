package com.melnovel.room.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.CommonRewardEntity
import tj.LayoutIds
import tj.ViewIds

class SweetDateDialogAdapter : BaseAdapter<CommonRewardEntity>(LayoutIds.itemSweetDateReward){

    override fun convert(holder: BaseViewHolder, item: CommonRewardEntity) {
        Glide.with(mContext)
            .load(item.businessUrl)
            .into(holder.getView<ImageView>(ViewIds.ivRewardIcon))
        holder.setText(ViewIds.tvRewardName,item.businessName)
        holder.setText(ViewIds.tvRewardType, item.businessType)
        holder.setGone(ViewIds.tvRewardType, item.businessType.isNotEmpty())
        // Count reads "x" + businessStr + businessUnit. For example, businessStr "5" and
        // businessUnit "个" give "x5个".
        holder.setText(ViewIds.tvRewardCount, "x${item.businessStr}${item.businessUnit}")
    }
}
