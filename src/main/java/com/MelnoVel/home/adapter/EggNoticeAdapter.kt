package com.melnovel.home.adapter

import app.image.ImageUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.home.entity.EggRewardsEntity
import eggres.IdRes
import eggres.LayoutIds

class EggNoticeAdapter :
    BaseAdapter<EggRewardsEntity>(
        LayoutIds.itemEggNotice
    ) {

    override fun convert(holder: BaseViewHolder, item: EggRewardsEntity) {
        //用户头像
        ImageUtils.loadWithCache(
            mContext,
            item!!.headImgUrl, holder.getView(IdRes.ivUserHead)
        )

        //名字
        if (item.userName.length > 4) {
            // Names longer than 4 characters keep their first 4 plus "...", so a 6-character name
            // shows 4 characters and "...". A name of exactly 4 is shown whole. Length counts
            // UTF-16 units.
            holder.setText(IdRes.tvUserName, item.userName.substring(0, 4) + "...")
        } else {
            holder.setText(IdRes.tvUserName, item.userName)
        }

        //礼品图标
        ImageUtils
            .load(mContext, item.businessUrl, holder.getView(IdRes.ivGift))

        //礼品昵称
        if (item.businessName.length > 4) {
            // Uses the same 4-character cut as the user name above.
            holder.setText(IdRes.tvGiftName, item.businessName.substring(0, 4) + "...")
        } else {
            holder.setText(IdRes.tvGiftName, item.businessName)
        }
    }
}
