/*
 * Binds each nobility privilege's name and icon into the item_noble layout, loading the icon with
 * ImageLoader and the adapter's mContext.
 */
package com.melnovel.mine.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.newbase.BaseAdapter
import com.melnovel.common.entity.NobilityPrivilegeEntity
import com.melnovel.mine.R
import media.ImageLoader

class NobleAdapter : BaseAdapter<NobilityPrivilegeEntity>(R.layout.item_noble) {
    override fun convert(holder: BaseViewHolder, item: NobilityPrivilegeEntity) {
        holder.setText(R.id.id_medal_title, item.name)
        // The icon view's type is inferred from the load call's parameter.
        ImageLoader.load(mContext,item.icon,holder.getView(R.id.ivNoble))
    }

}
