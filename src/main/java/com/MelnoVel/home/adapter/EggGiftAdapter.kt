package com.melnovel.home.adapter

import app.image.ImageUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.home.entity.EggRewardsEntity
import eggres.IdRes
import eggres.LayoutIds

class EggGiftAdapter :
    BaseAdapter<EggRewardsEntity>(
        LayoutIds.itemEggGift
    ) {
    /**
     * Only the image and the name are bound. This row shows no other EggRewardsEntity fields.
     */
    override fun convert(holder: BaseViewHolder, item: EggRewardsEntity) {
        //礼品图片
        ImageUtils.load(mContext, item!!.businessUrl, holder.getView(IdRes.ivGift))

        //名字
        holder.setText(IdRes.tvGiftName, item!!.businessName)


    }
}
