/*
 * Binds each nobility gift's name and icon into the item_noble layout, the same title and image
 * views NobleAdapter fills, loading the icon with ImageLoader and mContext.
 */
package com.melnovel.mine.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.entity.NobilityGiftEntity
import com.melnovel.common.newbase.BaseAdapter
import com.melnovel.mine.R
import media.ImageLoader

class NobleGiftAdapter: BaseAdapter<NobilityGiftEntity>(R.layout.item_noble)  {
    override fun convert(holder: BaseViewHolder, item: NobilityGiftEntity) {
        holder.setText(R.id.id_medal_title, item.giftName)
        ImageLoader.load(mContext,item.giftIcon,holder.getView(R.id.ivNoble))

    }
}
