/*
 * Binds the gift-count choices: each row shows a count and its name, or a custom-amount label when
 * the count is 0, and passes the tapped entry to an optional callback.
 */
package com.melnovel.room.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.GiftNumEntity

import com.MelnoVel.app.R

/**
 * itemClickListener may be null, in which case taps do nothing.
 */
class GiftNumAdapter(
    private var itemClickListener: ((gift: GiftNumEntity) -> kotlin.Unit?)? = null
) :
    BaseAdapter< GiftNumEntity>(R.layout.itemGiftNum) {
    override fun convert(helper: BaseViewHolder, item:  GiftNumEntity) {
        // a count of 0 stands for the custom amount entry
        if (item.num == 0) {
            helper.setText(R.id.tvGiftNum, "自定义")
            helper.setVisible(R.id.tvGiftNumName,false)
        } else {
            helper.setText(R.id.tvGiftNum, "${item.num}")
            helper.setText(R.id.tvGiftNumName, item.name)
            helper.setVisible(R.id.tvGiftNumName,true)
        }

        // The listener is set again on every bind, so a recycled row reports the item it currently
        // shows rather than an earlier one.
        helper.itemView.setOnClickListener {
            itemClickListener?.invoke(item)
        }
    }
}
