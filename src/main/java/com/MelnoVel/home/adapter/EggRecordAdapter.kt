/*
 * Binds each egg reward entry into a record row with its icon, a reward line and the creation
 * time, shown as received.
 */
package com.melnovel.home.adapter

import app.image.ImageUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.home.entity.EggRewardsEntity
import com.MelnoVel.app.R

class EggRecordAdapter :
    BaseAdapter<EggRewardsEntity>(
        R.layout.itemEggRecord
    ) {
    /**
     * The reward line joins name, x, amount and unit with no spaces; for example, name Rose,
     * businessStr 5 and unit pcs give Rosex5pcs.
     */
    override  fun convert(holder: BaseViewHolder, item: EggRewardsEntity) {
        //图标
        ImageUtils
            .load(mContext, item!!.businessUrl, holder.getView(R.id.ivGift))

        //礼物奖励
        holder.setText(R.id.tvGiftName, item!!.businessName + "x" + item!!.businessStr + item!!.businessUnit)

        //时间
        holder.setText(R.id.tvTime, item!!.createdAt)
    }
}
