package com.melnovel.common.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.R
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.RechargeBagPopEntity

/**
 * The items of a recharge gift pack: icon, name, and the days an item lasts or, for an item
 * without a term, its count.
 */
class GiftPackAdapter(list: List<RechargeBagPopEntity.RechargeBagData>?) :
    BaseAdapter<RechargeBagPopEntity.RechargeBagData>(R.layout.item_common_reward, list) {

    override fun convert(holder: BaseViewHolder, item: RechargeBagPopEntity.RechargeBagData) {
        Glide.with(mContext).load(item.itemIcon).into(holder.getView<ImageView>(R.id.ivGift))
        holder.setText(R.id.tvGiftName, item.itemName)
        holder.setText(R.id.tvNumber, if (item.expiredDays > 0) "${item.expiredDays}天" else "x${item.itemNum}")
    }
}
