package app.adapter2

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader2
import app.json.setGone
import app.json.setVisible
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.LuckyResultEntity

/**
 * One prize result a cell: icon, name, count (businessStr in its place when set) and the price,
 * hidden when it is 0 and shown with the coin icon when price highlight is on.
 */
open class LuckyResultAdapter @JvmOverloads constructor(
    private val context: Context,
    layoutRes: Int = R.layout.item_lucky_result
) : LayoutResAdapter<LuckyResultEntity>(layoutRes) {
    private var priceHighlight = false

    fun setPriceHighlight(highlight: Boolean) {
        priceHighlight = highlight
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: LuckyResultEntity, position: Int) {
        ImageLoader2.loadThumbnail(context, item.giftIcon, -1, -1, imageView = holder.getView<ImageView>(R.id.iv_lucky_result_icon))
        holder.getView<TextView>(R.id.tv_lucky_result_name).text = item.giftName
        holder.getView<TextView>(R.id.tv_lucky_result_num).text =
            if (item.businessStr.isNullOrBlank()) "x${item.giftNum}" else item.businessStr
        val price = holder.getView<TextView>(R.id.tv_lucky_result_price)
        if (item.price == 0L) price.setGone() else {
            price.setVisible()
            price.text = item.price.toString()
            price.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (priceHighlight) R.drawable.icon_coin_small else 0, 0)
        }
    }
}
