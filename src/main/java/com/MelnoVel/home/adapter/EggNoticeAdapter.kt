/*
 * Binds each egg reward entry into a notice item showing the user's avatar and name, the gift icon
 * and the gift name. Both texts are shortened for display.
 */
package com.melnovel.home.adapter

import app.image.ImageUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.home.entity.EggRewardsEntity
import com.MelnoVel.app.R

class EggNoticeAdapter :
    BaseAdapter<EggRewardsEntity>(
        R.layout.itemEggNotice
    ) {

    override fun convert(holder: BaseViewHolder, item: EggRewardsEntity) {
        //用户头像
        ImageUtils.loadWithCache(
            mContext,
            item!!.headImgUrl, holder.getView(R.id.ivUserHead)
        )

        //名字
        if (item.userName.length > 4) {
            // A name longer than four characters keeps its first four characters plus "..."; a
            // six-character name shows four characters and the dots, while a four-character name
            // shows unchanged.
            holder.setText(R.id.tvUserName, item.userName.substring(0, 4) + "...")
        } else {
            holder.setText(R.id.tvUserName, item.userName)
        }

        //礼品图标
        ImageUtils
            .load(mContext, item.businessUrl, holder.getView(R.id.ivGift))

        //礼品昵称
        if (item.businessName.length > 4) {
            // Gift names use the same four-character cut-off as user names.
            holder.setText(R.id.tvGiftName, item.businessName.substring(0, 4) + "...")
        } else {
            holder.setText(R.id.tvGiftName, item.businessName)
        }
    }
}
