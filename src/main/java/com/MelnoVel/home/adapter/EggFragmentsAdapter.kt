/*
 * Binds each egg reward entry into a fragment-exchange item showing its type, icon, name,
 * quantity, fragment price and selection state. The quantity joins businessStr and businessUnit
 * after an x, so businessStr 3 with unit pcs shows x3pcs.
 */
package com.melnovel.home.adapter

import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.home.entity.EggRewardsEntity
import com.MelnoVel.app.R

class EggFragmentsAdapter :
    BaseAdapter<EggRewardsEntity>(R.layout.itemEggFragments) {
    override fun convert(holder: BaseViewHolder, item: EggRewardsEntity) {
        holder.setText(R.id.tvBusinessType, item!!.businessType)
        //礼物图标
        ImageUtils.load(mContext, item!!.businessUrl, holder.getView(R.id.ivGift))
        //名字
        holder.setText(R.id.tvGiftName, item!!.businessName)
        //礼物
        holder.setText(R.id.tvGiftCount, "x" + item!!.businessStr + item!!.businessUnit)
        //碎片价格
        holder.setText(R.id.tvPrice, "碎片x" + item.price)
        //是否选择
        holder.getView<AppCompatImageView>(R.id.ivSelectBg).isSelected =
            item!!.isSelected
        // The background and the icon both take the same isSelected flag, so one flag marks both
        // views.
        holder.getView<AppCompatImageView>(R.id.ivSelectIcon).isSelected =
            item!!.isSelected
    }
}
