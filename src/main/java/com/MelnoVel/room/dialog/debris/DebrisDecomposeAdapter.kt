/*
 * Binds each decompose-list entity to an item row, showing its gift count, name, icon and selected
 * count. The price, the selection marks and the background change with the item's isSelect flag.
 * Each convert call sets every one of these views in both branches, so a recycled row never keeps
 * the look of the item it showed before.
 */
package com.melnovel.room.dialog.debris

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import app.image.ImageLoader2
import app.json.GsonProvider

import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.room.beans.DebrisDecomposeListEntity

import java.math.BigDecimal

import com.MelnoVel.app.R
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class DebrisDecomposeAdapter(private val context: Context) : LayoutResAdapter<DebrisDecomposeListEntity>(R.layout.item_debris_decompose) {
    override fun convert(holder: BaseViewHolder, item: DebrisDecomposeListEntity, i: Int) {

        LogUtils.d("DebrisAdapter", "convert: " + GsonProvider.getGson().toJson(item))

        holder.setTextSelected(R.id.tv_gift_num, ("x" + item.giftNum))
        // The trailing view shows only when the position equals the entity's own size field minus
        // one. Any other position hides it with gone, so it takes no space.
        if (i == item.size - 1) {
            holder.getView<View>(R.id.view_last_item).setVisible()
        } else {
            holder.getView<View>(R.id.view_last_item).setGone()
        }

        ImageLoader2.loadThumbnail(
            context, item.giftIcon, -1, -1,
            imageView = holder.getView(R.id.iv_gift_icon) as ImageView
        )
        holder.setTextSelected(R.id.tv_gift_name, item.giftName)
        // A selected item shows the total for its chosen count, built with BigDecimal
        // multiplication; for example, price 10 and selectNum 3 gives 30. An unselected item shows
        // the unit price.
        if (item.isSelect){
            val decimal = BigDecimal(item.price)
            val decimal1 = BigDecimal(item.selectNum)
            holder.setTextSelected(R.id.tv_gift_price, decimal.multiply(decimal1).toString())
        }else{
            holder.setTextSelected(R.id.tv_gift_price, item.price.toString())
        }
        holder.setTextSelected(R.id.tv_select_num, item.selectNum.toString())

        if (item.isSelect) {
            holder.getView<View>(R.id.view_selected_mark).setVisible();
            holder.getView<View>(R.id.view_selected_badge).setVisible();
            (holder.getView(R.id.layout_item_bg)as LinearLayout).setBackgroundResource(R.drawable.bg_debris_item_selected);
        } else {
            holder.getView<View>(R.id.view_selected_mark).setInvisible();
            holder.getView<View>(R.id.view_selected_badge).setInvisible();
            (holder.getView(R.id.layout_item_bg)as LinearLayout).setBackgroundResource(R.drawable.bg_debris_item_normal);
        }
    }
}
