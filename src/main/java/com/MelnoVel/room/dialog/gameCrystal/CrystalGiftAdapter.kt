package com.melnovel.room.dialog.gameCrystal

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.LuckyResultEntity
import com.melnovel.common.utils.NumberFormatter
import app.image.ImageUtils
import roomres.LayoutIds
import roomres.ViewIds

class CrystalGiftAdapter(private var mContext: Context) : BaseAdapter<LuckyResultEntity>(LayoutIds.item_crystal_gift) {
    override fun convert(helper: BaseViewHolder, item: LuckyResultEntity) {
        // Gift icons are loaded as WebP.
        ImageUtils.loadWebp(mContext, item.giftIcon, helper.getView(ViewIds.iconImg))
        helper.setText(ViewIds.nameTv, item.giftName)
        // Prices pass through formatCountTruncated instead of being shown as raw numbers.
        helper.setText(ViewIds.priceTv, NumberFormatter.formatCountTruncated(item.price))
    }
}
