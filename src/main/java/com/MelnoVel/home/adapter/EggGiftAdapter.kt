/*
 * Binds each egg reward entry into a gift item that shows only its image, loaded from businessUrl,
 * and its name.
 */
package com.melnovel.home.adapter

import app.image.ImageUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.home.entity.EggRewardsEntity
import com.MelnoVel.app.R

class EggGiftAdapter :
    BaseAdapter<EggRewardsEntity>(
        R.layout.itemEggGift
    ) {
    override fun convert(holder: BaseViewHolder, item: EggRewardsEntity) {
        //礼品图片
        ImageUtils.load(mContext, item!!.businessUrl, holder.getView(R.id.ivGift))

        //名字
        holder.setText(R.id.tvGiftName, item!!.businessName)


    }
}
