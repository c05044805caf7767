/*
 * Binds wheel spin records to rows that show either a red-packet layout or a treasure layout,
 * chosen by awardType, plus a formatted time. Type 1 fills the red-packet amount with a fixed icon
 * and label. Types 2, 3 and 4 show the raw award value, with a loaded gift icon or a fixed shell
 * or shrimp icon and label.
 */
package app.gift.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.WheelRecordEntity
import com.melnovel.common.utils.TimeFormatUtils
import app.image.ImageLoader2
import java.math.BigDecimal
import java.math.RoundingMode
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

/**
 * @Description   转盘记录
 */
class WheelRecordAdapter(private val context: Context) : LayoutResAdapter<WheelRecordEntity>(R.layout.itemWheelRecord) {
    override fun convert(holder: BaseViewHolder, item: WheelRecordEntity, position: Int) {
        val llRedPacket = holder.getView(R.id.rlRedPacket) as RelativeLayout
        val rlTreasure = holder.getView(R.id.rlTreasure) as RelativeLayout
        val ivGiftIcon = holder.getView(R.id.ivAwardIcon) as ImageView
        // award type 1 is a red packet; its value is divided by 100 for display
        if (item.awardType == 1) {
            llRedPacket.setVisible()
            rlTreasure.setGone()
            // E.g. awardVal 1234 gives "12.34" and 50 gives "0.50". Dividing by 100 always
            // terminates, so divide without a scale cannot throw, and setScale(2) pads to two
            // decimals.
            val amount = BigDecimal(item.awardVal).divide(BigDecimal(100))
                .setScale(2, RoundingMode.HALF_DOWN).toString()
            holder.setTextSelected(R.id.tvRedPacketAmount, amount)
            ivGiftIcon.setImageResource(R.drawable.icRedPacket)
            holder.setTextSelected(R.id.tvGiftName, "红包")
        } else {
            llRedPacket.setGone()
            rlTreasure.setVisible()
            holder.setTextSelected(R.id.tvAwardValue, item.awardVal.toString())
            // Any other type sets neither the icon nor the name, so both keep whatever the row
            // last showed.
            when (item.awardType) {
                2 -> {
                    ImageLoader2.loadThumbnail(context, item.giftIcon, -1, -1, imageView = ivGiftIcon)
                    holder.setTextSelected(R.id.tvGiftName, item.giftName)
                }
                3 -> {
                    ivGiftIcon.setImageResource(R.drawable.icShell)
                    holder.setTextSelected(R.id.tvGiftName, "贝壳")
                }
                4 -> {
                    ivGiftIcon.setImageResource(R.drawable.icShrimp)
                    holder.setTextSelected(R.id.tvGiftName, "虾米")
                }
            }
        }

        // The pattern gives month and day with Chinese markers, then 24-hour time, e.g. 03月07日
        // 14:05.
        val time = TimeFormatUtils.formatDateTimeSafe(item.timeStamp, "MM月dd日 HH:mm")
        holder.setTextSelected(R.id.tvTime, time)
    }
}
