/*
 * Binds each wheel prize record. A red packet (awardType 1) shows its amount converted from cents
 * to yuan in its own block. Every other type shows the raw awardVal in the second block, with an
 * icon and name chosen by type. Both paths then show the record's timestamp in month, day and
 * hour-minute form.
 */
package room.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import app.image.ImageLoader2
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.WheelRecordEntity
import com.melnovel.common.utils.TimeFormatUtils
import java.math.BigDecimal
import java.math.RoundingMode
import app.json.setGone
import app.json.setVisible

/**
 * 转盘中奖记录列表
 */
class WheelRecordAdapter(private val context: Context) :
    LayoutResAdapter<WheelRecordEntity>(R.layout.itemWheelRecord) {

    override fun convert(holder: BaseViewHolder, item: WheelRecordEntity, position: Int): Unit = with(holder) {
        val rlHb: RelativeLayout = getView(R.id.rlRedPacket) as RelativeLayout
        val rlOther: RelativeLayout = getView(R.id.rlOther) as RelativeLayout
        val ivIcon: ImageView = getView(R.id.ivAwardIcon) as ImageView
        // 奖励类型：1:红包、2:礼物、3:贝壳、4:虾米、5:iPhone
        if (item.awardType == 1) {
            rlHb.setVisible()
            rlOther.setGone()
            // 金额-单位分
            val amount: BigDecimal = BigDecimal(item.awardVal).divide(BigDecimal(100)) // 转换为yuan
                .setScale(2, RoundingMode.HALF_DOWN) // 保留两位小数
            setTextSelected(R.id.tvRedPacketAmount, amount.toString())
            ivIcon.setImageResource(R.drawable.icRedPacket)
            setTextSelected(R.id.tvAwardName, "红包")
        } else {
            rlHb.setGone()
            rlOther.setVisible()
            // Non-red-packet awards show awardVal unconverted, with no cents-to-yuan division.
            setTextSelected(R.id.tvAwardValue, item.awardVal.toString())
            // Type 2 loads the record's own gift icon and name, while types 3 to 5 use fixed icons
            // and names. Any other type leaves the icon and name from the recycled row's previous
            // binding.
            when (item.awardType) {
                2 -> { // 礼物
                    ImageLoader2.loadThumbnail(context, item.giftIcon, -1, -1, imageView = ivIcon)
                    setTextSelected(R.id.tvAwardName, item.giftName)
                }

                3 -> {
                    ivIcon.setImageResource(R.drawable.icShell)
                    setTextSelected(R.id.tvAwardName, "贝壳")
                }

                4 -> {
                    ivIcon.setImageResource(R.drawable.icShrimp)
                    setTextSelected(R.id.tvAwardName, "虾米")
                }

                5 -> {
                    ivIcon.setImageResource(R.drawable.icIphone)
                    setTextSelected(R.id.tvAwardName, "iPhone")
                }
            }
        }
        //时间
        val time = TimeFormatUtils.formatDateTimeSafe(item.timeStamp, "MM月dd日 HH:mm")
        setTextSelected(R.id.tvTime, time)
    }
}
