/*
 * Shows bid price choices as a price with the currency text, and marks the selected one with a
 * highlighted background.
 */
package com.melnovel.common.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.R
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.KtvShowPricePanelEntity.ItemsData
import com.hjq.shape.layout.ShapeLinearLayout

class BidPriceAdapter(list: ArrayList<ItemsData>?) :
    BaseAdapter<ItemsData>(R.layout.item_bid_bd, list) {
    override fun convert(holder: BaseViewHolder, item: ItemsData) {
        super.convert(holder, item)
        holder.setText(R.id.tv_bd, item.price.toString() + "贝壳")
        val view: ShapeLinearLayout = holder.getView(R.id.slLayout)
        // Both branches set a background, so a recycled row drops its previous highlight when its
        // item is not selected.
        if (item.isSelect) {
            view.setBackgroundResource(R.drawable.bg_f5830b_selected)
        } else {
            view.setBackgroundResource(R.color.transparent)
        }
    }
}
