package room.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import app.image.ImageLoader2
import app.json.ViewUtils2
import app.resource.DrawableIds
import app.resource.LayoutIds
import app.resource.ViewIds
import com.melnovel.common.base.adapter.BaseViewHolder2
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.WheelRecordEntity
import com.melnovel.common.utils.TimeFormatUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 转盘中奖记录列表
 */
class WheelRecordAdapter(private val context: Context) :
    LayoutResAdapter<WheelRecordEntity>(LayoutIds.itemWheelRecord) {

    override fun convert(holder: BaseViewHolder2, item: WheelRecordEntity, position: Int): Unit = with(holder) {
        val rlHb: RelativeLayout = getView(ViewIds.rlRedPacket) as RelativeLayout
        val rlOther: RelativeLayout = getView(ViewIds.rlOther) as RelativeLayout
        val ivIcon: ImageView = getView(ViewIds.ivAwardIcon) as ImageView
        // 奖励类型：1:红包、2:礼物、3:贝壳、4:虾米、5:iPhone
        if (item.awardType == 1) {
            // Both layouts are toggled in each branch, so a recycled row never shows the
            // red-packet and other layouts together.
            ViewUtils2.setVisible(rlHb)
            ViewUtils2.setGone(rlOther)
            // 金额-单位分
            val amount: BigDecimal = BigDecimal(item.awardVal).divide(BigDecimal(100)) // 转换为yuan
                .setScale(2, RoundingMode.HALF_DOWN) // 保留两位小数
            // awardVal is in fen. 1234 shows as "12.34", and 500 shows as "5.00" because of the
            // fixed two-place scale.
            setTextSelected(ViewIds.tvRedPacketAmount, amount.toString())
            ivIcon.setImageResource(DrawableIds.icRedPacket)
            setTextSelected(ViewIds.tvAwardName, "红包")
        } else {
            ViewUtils2.setGone(rlHb)
            ViewUtils2.setVisible(rlOther)
            // Non-red-packet values are shown raw, with no fen conversion.
            setTextSelected(ViewIds.tvAwardValue, item.awardVal.toString())
            // A type outside 2 to 5 matches no branch, so the icon and award name are left unset
            // here.
            when (item.awardType) {
                2 -> { // 礼物
                    ImageLoader2.loadThumbnail(context, item.giftIcon, -1, -1, imageView = ivIcon)
                    setTextSelected(ViewIds.tvAwardName, item.giftName)
                }

                3 -> {
                    ivIcon.setImageResource(DrawableIds.icShell)
                    setTextSelected(ViewIds.tvAwardName, "贝壳")
                }

                4 -> {
                    ivIcon.setImageResource(DrawableIds.icShrimp)
                    setTextSelected(ViewIds.tvAwardName, "虾米")
                }

                5 -> {
                    ivIcon.setImageResource(DrawableIds.icIphone)
                    setTextSelected(ViewIds.tvAwardName, "iPhone")
                }
            }
        }
        //时间
        val time = TimeFormatUtils.formatDateTimeSafe(item.timeStamp, "MM月dd日 HH:mm")
        setTextSelected(ViewIds.tvTime, time)
    }
}
