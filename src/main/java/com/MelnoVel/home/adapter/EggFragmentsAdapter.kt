package com.melnovel.home.adapter

import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.home.entity.EggRewardsEntity
import eggres.IdRes
import eggres.LayoutIds

/**
 * Each row shows a reward, its fragment price and a selected state.
 */
class EggFragmentsAdapter :
    BaseAdapter<EggRewardsEntity>(LayoutIds.itemEggFragments) {
    override fun convert(holder: BaseViewHolder, item: EggRewardsEntity) {
        // The count line joins "x", businessStr and businessUnit. For example, "10" and "个" give
        // "x10个".
        holder.setText(IdRes.tvBusinessType, item!!.businessType)
        //礼物图标
        ImageUtils.load(mContext, item!!.businessUrl, holder.getView(IdRes.ivGift))
        //名字
        holder.setText(IdRes.tvGiftName, item!!.businessName)
        //礼物
        holder.setText(IdRes.tvGiftCount, "x" + item!!.businessStr + item!!.businessUnit)
        //碎片价格
        holder.setText(IdRes.tvPrice, "碎片x" + item.price)
        //是否选择
        holder.getView<AppCompatImageView>(IdRes.ivSelectBg).isSelected =
            item!!.isSelected
        // The background and the icon both mirror isSelected, so their selector states always
        // switch together.
        holder.getView<AppCompatImageView>(IdRes.ivSelectIcon).isSelected =
            item!!.isSelected
    }
}
