/*
 * Binds each nobility goods entity to a list row, showing its type name as text and loading its
 * small image into the row's ImageView through ImageLoader.
 */
package com.melnovel.mine.adapter

import android.widget.ImageView
import com.MelnoVel.app.R
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.entity.NobilityGoodsEntity
import com.melnovel.common.newbase.BaseAdapter
import media.ImageLoader

class NobleGoodsAdapter : BaseAdapter<NobilityGoodsEntity>(R.layout.itemNobleGoods) {

    override fun convert(holder: BaseViewHolder, item: NobilityGoodsEntity) {
        val name = item.typeName
        holder.setText(R.id.tvTypeName, name)
        val logo = item.smallImg
        val ivLogo = holder.getView<ImageView>(R.id.ivNoble)
        ImageLoader.load(mContext, logo, ivLogo)
    }
}
