/*
 * Binds generic reward entries, with the image loaded by Glide, the name, and a quantity line.
 */
package com.melnovel.common.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.R
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.CommonRewardEntity

/**
 * 通用
 */
class CommonRewardAdapter :
    BaseAdapter<CommonRewardEntity>(R.layout.item_common_reward) {

    override fun convert(holder: BaseViewHolder, item: CommonRewardEntity) {
        Glide.with(mContext).load(item.businessUrl)
            .into(holder.getView<ImageView>(R.id.ivGift))
        holder.setText(R.id.tvGiftName,item.businessName)
        // The quantity text is "x" followed by businessStr and then businessUnit. For example, "3"
        // and "d" give "x3d".
        holder.setText(R.id.tvNumber,"x${item.businessStr}${item.businessUnit}")
    }
}
