package com.melnovel.mine.adapter

import android.widget.ImageView
import app.res.Id
import app.res.ResourceIdsPrimary
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.entity.NobilityGoodsEntity
import com.melnovel.common.newbase.BaseAdapter
import media.ImageLoader

class NobleGoodsAdapter : BaseAdapter<NobilityGoodsEntity>(ResourceIdsPrimary.itemNobleGoods) {

    override fun convert(holder: BaseViewHolder, item: NobilityGoodsEntity) {
        val name = item.typeName
        holder.setText(Id.tvTypeName, name)
        val logo = item.smallImg
        val ivLogo = holder.getView<ImageView>(Id.ivNoble)
        // The image loads on every bind, so a recycled row's ImageView always shows the current
        // item's smallImg.
        ImageLoader.load(mContext, logo, ivLogo)
    }
}
