/*
 * Binds each lucky-result entry to a crystal gift row. The icon loads as WebP, the name is set as
 * text, and the price goes through NumberFormatter.formatCountTruncated.
 */
package com.melnovel.room.dialog.gameCrystal

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.LuckyResultEntity
import com.melnovel.common.utils.NumberFormatter
import app.image.ImageUtils
import com.MelnoVel.app.R

class CrystalGiftAdapter(private var mContext: Context) : BaseAdapter<LuckyResultEntity>(R.layout.item_crystal_gift) {
    override fun convert(helper: BaseViewHolder, item: LuckyResultEntity) {
        ImageUtils.loadWebp(mContext, item.giftIcon, helper.getView(R.id.iconImg))
        helper.setText(R.id.nameTv, item.giftName)
        helper.setText(R.id.priceTv, NumberFormatter.formatCountTruncated(item.price))
    }
}
