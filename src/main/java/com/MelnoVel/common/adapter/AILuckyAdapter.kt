/*
 * Binds each lucky-draw result into item_ai_reward, with the icon loaded as WebP, the gift name
 * and a formatted cost.
 */
package com.melnovel.common.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.R
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.LuckyResultEntity
import com.melnovel.common.utils.CountFormatter
import app.image.ImageUtils

class AILuckyAdapter (private var context: Context):
    BaseAdapter<LuckyResultEntity>(R.layout.item_ai_reward){
    override fun convert(holder: BaseViewHolder, item: LuckyResultEntity) {
        ImageUtils.loadWebp(context, item.giftIcon, holder.getView(R.id.iconImg))
        holder.setText(R.id.tvGiftName,item.giftName)
        // The price goes through CountFormatter.formatCountTruncated before the currency text is
        // appended, unlike the raw price in the feed adapter.
        holder.setText(R.id.tvGiftCost,"${CountFormatter.formatCountTruncated(item.price)}贝壳")
    }

}
