/*
 * Binds each box gift entity to a shop row with its name, price and thumbnail. Each convert call
 * sets all three views from the item, so a recycled row shows nothing left over from its previous
 * item.
 */
package com.melnovel.room.dialog.debris

import android.content.Context
import android.widget.ImageView

import app.image.ImageLoader2

import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.room.beans.QueryBoxGiftDtlEntity

import com.MelnoVel.app.R

class DebrisShopGiftAdapter(private val context: Context) :
    LayoutResAdapter<QueryBoxGiftDtlEntity>(R.layout.item_debris_shop_gift) {

    override fun convert(holder: BaseViewHolder, item: QueryBoxGiftDtlEntity, i: Int) {
        holder.setText2(R.id.tv_shop_gift_name, item.giftName)
        holder.setTextSelected(R.id.tv_shop_gift_price, item.giftPrice.toString())

        ImageLoader2.loadThumbnail(
            context, item.giftImg, -1, -1,
            imageView = holder.getView(R.id.iv_shop_gift) as ImageView
        )
    }

}
