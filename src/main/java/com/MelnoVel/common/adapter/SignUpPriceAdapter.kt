/*
 * Binds sign-up price options, showing each price with the 贝壳 suffix. The row background switches
 * between a selected drawable and the plain c_F5 color based on item.isSelect. The list may be
 * null and is passed straight to the base adapter.
 */
package com.melnovel.common.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.RoomKv.SignUpPricePanel
import com.hjq.shape.layout.ShapeLinearLayout

import com.MelnoVel.app.R

import java.util.ArrayList

class SignUpPriceAdapter(items: ArrayList<SignUpPricePanel.ItemsData>?) :
    BaseAdapter<SignUpPricePanel.ItemsData>(R.layout.item_sign_up_price, items) {
    override fun convert(holder: BaseViewHolder, item: SignUpPricePanel.ItemsData) {
        super.convert(holder, item)
        holder.setText(R.id.tv_price, "${item.price}贝壳")
        val bg = holder.getView<ShapeLinearLayout>(R.id.bg)
        if (item.isSelect) {
            bg.setBackgroundResource(R.drawable.shape_package_bg_selected)
        } else {
            bg.setBackgroundResource(R.color.c_F5);
        }


    }
}
