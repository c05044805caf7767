/*
 * Binds one wheel win record per row: avatar, user name, an award name and value chosen by
 * awardType, and the time as month, day, hour and minute. Type 1 is cash: awardVal is divided by
 * 100, shown with two decimals and given a 元 suffix. Types 2 to 5 show awardVal unchanged.
 */
package room.adapter

import android.content.Context
import android.widget.ImageView
import app.image.ImageUtils
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.WheelRecordEntity
import com.melnovel.common.utils.TimeFormatUtils
import java.math.BigDecimal
import java.math.RoundingMode
import com.MelnoVel.app.R

/**
 * 房间转运盘中奖记录列表
 */
class WheelRecordAdapter2(private var context: Context) :
    LayoutResAdapter<WheelRecordEntity>(R.layout.itemWheelRecord) {

    override fun convert(holder: BaseViewHolder, item: WheelRecordEntity, position: Int) {
        //头像
        holder.getView<ImageView>(R.id.ivWheelAvatar)?.let { it1 ->
            ImageUtils.load(context, item.photo, it1)
        }
        //名称
        holder.setText2(R.id.tvName, item.userName)

        // Used only by the type 1 branch.
        var value = ""
        when (item.awardType) {
            1 -> {

                // An awardVal of 1234 gives 12.34 and displays "12.34元", and 500 gives "5.00元". An
                // empty giftName falls back to a fixed cash label.
                val valueBig = BigDecimal(item.awardVal).divide(BigDecimal(100))
                value = valueBig.setScale(2, RoundingMode.HALF_DOWN).toString()
                //礼物
                if (item.giftName.isEmpty()) {
                    holder.setText2(R.id.tvAwardName, "现金红包")
                } else {
                    holder.setText2(R.id.tvAwardName, item.giftName)
                }

                //价值
                holder.setText2(R.id.tvAwardValue, "$value" + "元")
            }

            // Type 2 takes its name from giftName, while types 3 to 5 use fixed labels.
            2 -> {
                //礼物
                holder.setText2(R.id.tvAwardName, item.giftName)
                //价值
                holder.setText2(R.id.tvAwardValue, item.awardVal.toString())
            }

            3 -> {
                //礼物
                holder.setText2(R.id.tvAwardName, "贝壳x")
                //价值
                holder.setText2(R.id.tvAwardValue, item.awardVal.toString())
            }

            4 -> {
                //礼物
                holder.setText2(R.id.tvAwardName, "虾米x")
                //价值
                holder.setText2(R.id.tvAwardValue, item.awardVal.toString())
            }

            5 -> {
                //礼物
                holder.setText2(R.id.tvAwardName, "iPhone")
                //价值
                holder.setText2(R.id.tvAwardValue, item.awardVal.toString())
            }

            else -> {
                //价值
                holder.setText2(R.id.tvAwardValue, item.awardVal.toString())
            }
        }
        //时间
        holder.setText2(
            R.id.tvAwardTime,
            TimeFormatUtils.formatDateTimeSafe(item.timeStamp, "MM月dd日 HH:mm")
        )
    }
}
