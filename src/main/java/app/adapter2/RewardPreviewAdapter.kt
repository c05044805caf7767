/*
 * Each cell is bound only from its item, with no adapter state. Every field is rewritten on
 * rebind, so a recycled cell shows nothing stale.
 */
package app.adapter2

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader2
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.ActivityGiftInfoEntity

/**
 * The activity's reward gifts, one a cell: icon, name, price and count.
 */
class RewardPreviewAdapter(private val context: Context) :
    LayoutResAdapter<ActivityGiftInfoEntity>(R.layout.item_reward_preview) {

    override fun convert(holder: BaseViewHolder, item: ActivityGiftInfoEntity, position: Int) {
        ImageLoader2.loadThumbnail(context, item.giftIcon, -1, -1, imageView = holder.getView<ImageView>(R.id.iv_reward_preview_icon))
        holder.getView<TextView>(R.id.tv_reward_preview_name).text = item.giftName
        // price is nullable text; null shows as an empty string rather than "null".
        holder.getView<TextView>(R.id.tv_reward_preview_price).text = item.price ?: ""
        // giftCount gets an x prefix, so 3 shows as x3.
        holder.getView<TextView>(R.id.tv_reward_preview_count).text = "x${item.giftCount}"
    }
}
