/*
 * Binds each gift debris item to a row that shows its icon, its name and an owned/needed count.
 * Taps go to a MouseGiftDebrisListener: the exchange button calls onExchange only when enough
 * pieces are owned, and the icon calls onDetail.
 */
package app.gift.adapter

import android.content.Context
import android.widget.ImageView
import app.image.ImageUtils
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.room.beans.MouseGiftDebrisInfoEntity

/**
 * 描述: 碎片
 */
class MouseGiftDebrisAdapter(private val context: Context, private val listener: MouseGiftDebrisListener) :
    LayoutResAdapter<MouseGiftDebrisInfoEntity>(R.layout.itemMouseGiftDebris) {

    override fun convert(holder: BaseViewHolder, item: MouseGiftDebrisInfoEntity, position: Int) {
        ImageUtils.load(context, item.giftIcon, holder.getView(R.id.ivDebrisIcon) as ImageView)
        holder.setTextSelected(R.id.tvDebrisName, item.giftName)
        // E.g. ownedNum 3 and needNum 5 shows "3/5" and passes false to setEnabled2.
        holder.setTextSelected(R.id.tvDebrisNum, "${item.ownedNum}/${item.needNum}")
        holder.setEnabled2(R.id.ivExchange, item.ownedNum >= item.needNum)
        (holder.getView(R.id.ivExchange) as ImageView).setOnClickListener {
            // exchange only once enough pieces are owned
            if (item.ownedNum < item.needNum) {
                // The check is repeated here because the listener is attached whatever state
                // setEnabled2 got.
                return@setOnClickListener
            }
            listener.onExchange(item)
        }

        (holder.getView(R.id.ivDebrisIcon) as ImageView).setOnClickListener {
            listener.onDetail(item)
        }
    }


}
