/*
 * Binds one coupon record per row: a period label, a prize badge and a nested grid of the coupon's
 * zodiac numbers. Each number is marked when it appears among the winning numbers. periodNo is a
 * single value shared by all rows and is set from outside through setPeriodNo. Each bind splits
 * the comma lists, builds LuckZodiacEntity items and gives them to a fresh LuckZodiacAdapter(44)
 * in a five-column grid.
 */
package com.melnovel.home.home.ralnedex

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.LuckZodiacEntity
import com.melnovel.common.entity.LuckZodiacMyRecordEntity
import com.MelnoVel.app.R
import app.json.setInvisible
import app.json.setVisible

class LuckZodiacMyCoinAdapter : BaseAdapter<LuckZodiacMyRecordEntity>(R.layout.itemLuckZodiacMyCoin) {

    /**
     * Starts empty, so rows bound before setPeriodNo show only the suffix.
     */
    private var periodNo = ""

    override fun convert(holder: BaseViewHolder, item: LuckZodiacMyRecordEntity) {
        super.convert(holder, item)
        val awardImage = holder.getView<ImageView>(R.id.ivRank)
        val timeOutImage = holder.getView<ImageView>(R.id.ivNo)
        val tvPeriod = holder.getView<TextView>(R.id.tvPeriod)

        // For example, periodNo "15" gives "15期".
        tvPeriod.text = String.format("%s期", periodNo)
        // A null level becomes -1 and goes to the else branch. Level 0 shows only timeOutImage,
        // and levels 1 to 5 show the matching badge.
        when (item.prizeLevel ?: -1) {
            0 -> {
                setInvisible(awardImage)
                setVisible(timeOutImage)
            }
            //一等奖
            1 -> {
                awardImage.setImageResource(R.drawable.icPrizeLevel1)
                setVisible(awardImage)
                setInvisible(timeOutImage)
            }
            //二等奖
            2 -> {
                awardImage.setImageResource(R.drawable.icPrizeLevel2)
                setVisible(awardImage)
                setInvisible(timeOutImage)
            }
            //三等奖
            3 -> {
                awardImage.setImageResource(R.drawable.icPrizeLevel3)
                setVisible(awardImage)
                setInvisible(timeOutImage)
            }
            //四等奖
            4 -> {
                awardImage.setImageResource(R.drawable.icPrizeLevel4)
                setVisible(awardImage)
                setInvisible(timeOutImage)
            }
            //五等奖
            5 -> {
                awardImage.setImageResource(R.drawable.icPrizeLevel5)
                setVisible(awardImage)
                setInvisible(timeOutImage)
            }
            else -> {
                // invisible rather than gone, so both image slots keep their space in the row.
                setInvisible(awardImage)
                setInvisible(timeOutImage)
            }
        }

        // "3,7,12" gives ["3","7","12"]. An empty string gives one empty element, which shows the
        // default icon.
        val myCoinList = item.couponNumber.split(",")
        val winList = item.winningNumber.split(",")
        val dataList = ArrayList<LuckZodiacEntity>()
        for (str in myCoinList) {
            // A number counts as correct only on an exact string match, so "3" matches "3" but not
            // " 3".
            dataList.add(LuckZodiacEntity(str, winList.contains(str)))
        }

        val rvCoin = holder.getView<RecyclerView>(R.id.rvCoupon)
        // Each bind creates a new adapter and layout manager. With 44dp cells and five columns,
        // seven numbers fill two grid rows.
        val adapter = LuckZodiacAdapter(44)
        rvCoin.layoutManager = GridLayoutManager(mContext, 5)
        rvCoin.adapter = adapter
        adapter.setNewData(dataList)
    }

    /**
     * Only stores the value and does not refresh rows already bound.
     */
    fun setPeriodNo(periodNo: String) {
        this.periodNo = periodNo
    }
}
