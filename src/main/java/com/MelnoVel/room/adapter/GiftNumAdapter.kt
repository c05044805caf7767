package com.melnovel.room.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.GiftNumEntity

import res.LayoutIds
import res.ViewIds

class GiftNumAdapter(
    private var itemClickListener: ((gift: GiftNumEntity) -> kotlin.Unit?)? = null
) :
    BaseAdapter< GiftNumEntity>(LayoutIds.itemGiftNum) {
    override fun convert(helper: BaseViewHolder, item:  GiftNumEntity) {
        // a count of 0 stands for the custom amount entry
        if (item.num == 0) {
            helper.setText(ViewIds.tvGiftNum, "自定义")
            // The name label is hidden for the custom entry and shown again for others, since
            // recycled holders keep their last visibility.
            helper.setVisible(ViewIds.tvGiftNumName,false)
        } else {
            helper.setText(ViewIds.tvGiftNum, "${item.num}")
            helper.setText(ViewIds.tvGiftNumName, item.name)
            helper.setVisible(ViewIds.tvGiftNumName,true)
        }

        // The listener is set again on every bind so it captures this row's item. With no callback
        // set, taps do nothing.
        helper.itemView.setOnClickListener {
            itemClickListener?.invoke(item)
        }
    }
}
