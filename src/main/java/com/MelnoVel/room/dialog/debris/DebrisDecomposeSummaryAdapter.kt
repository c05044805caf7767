/*
 * Binds each chosen decompose entity into a summary row with its selected count, icon, name and
 * total price. Unlike the list adapter, it has no selection branch: the price always shows price
 * times selectNum through BigDecimal. For example, price 5 with selectNum 4 shows 20, and a zero
 * count shows 0.
 */
package com.melnovel.room.dialog.debris

import android.content.Context
import android.widget.ImageView

import app.image.ImageLoader2

import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.room.beans.DebrisDecomposeListEntity

import java.math.BigDecimal

import com.MelnoVel.app.R

class DebrisDecomposeSummaryAdapter(private val context: Context) : LayoutResAdapter<DebrisDecomposeListEntity>(R.layout.item_debris_decompose_summary) {
    override fun convert(holder: BaseViewHolder, item: DebrisDecomposeListEntity, i: Int) {

        holder.setTextSelected(R.id.tv_select_num, item.selectNum.toString())

        ImageLoader2.loadThumbnail(context, item.giftIcon, -1, -1, imageView = holder.getView(R.id.iv_gift_icon) as ImageView)

        holder.setTextSelected(R.id.tv_gift_name, item.giftName)

        val decimal = BigDecimal(item.price)
        val decimal1 = BigDecimal(item.selectNum)

        holder.setTextSelected(R.id.tv_gift_price,decimal.multiply(decimal1).toString())

    }
}
