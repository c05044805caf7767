/*
 * Binds each gift into item_ai_feed, with the icon loaded as WebP, the name, the price followed by
 * the currency text, and the selection highlight.
 */
package com.melnovel.common.adapter

import android.content.Context
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.R
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.GiftInfoEntity
import app.image.ImageUtils

/**
 * ai礼物
 */
class AIFeedAdapter(private var context: Context) : BaseAdapter<GiftInfoEntity>(R.layout.item_ai_feed) {

    override fun convert(holder: BaseViewHolder, item: GiftInfoEntity) {
        ImageUtils.loadWebp(context,item.giftIcon, holder.getView(R.id.ivGift))
        holder.setText(R.id.tvGiftName, item.giftName)
        holder.setText(R.id.tvGiftPrice, "${item.price}贝壳")

        // This is set on every bind, so a recycled row takes the current item's selection state.
        holder.getView<LinearLayout>(R.id.ll_container).isSelected=item.isSelected
    }
}
