/*
 * Binds a shared reward entity to one dialog row. Glide loads the icon and the name is set. The
 * type tag shows only when its text is non-empty, and the count line joins an "x" prefix, the
 * amount and the unit.
 */
package com.melnovel.room.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.CommonRewardEntity
import com.MelnoVel.app.R

class SweetDateDialogAdapter : BaseAdapter<CommonRewardEntity>(R.layout.itemSweetDateReward){

    override fun convert(holder: BaseViewHolder, item: CommonRewardEntity) {
        Glide.with(mContext)
            .load(item.businessUrl)
            .into(holder.getView<ImageView>(R.id.ivRewardIcon))
        holder.setText(R.id.tvRewardName,item.businessName)
        holder.setText(R.id.tvRewardType, item.businessType)
        holder.setGone(R.id.tvRewardType, item.businessType.isNotEmpty())
        // For example, businessStr "3" with an empty unit shows "x3".
        holder.setText(R.id.tvRewardCount, "x${item.businessStr}${item.businessUnit}")
    }
}
