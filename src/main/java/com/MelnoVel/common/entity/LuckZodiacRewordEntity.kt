package com.melnovel.common.entity

import java.math.BigDecimal

/**
 * 在线获取奖励
 */
data class LuckZodiacRewordEntity(
        val periodNo: String, // string	期号
        val prizeAmount: BigDecimal, // BigDecimal	开奖净资产
        val prizeNumber: String, // string	中奖生肖
        val couponList: List<LuckZodiacMyRecordEntity>
) {
    companion object {
        /**
         * Period types are offsets from the current period, so previous and next each sit one step
         * away.
         */
        const val PERIOD_TYPE_PREVIOUS = -1
        const val PERIOD_TYPE_CURRENT = 0
        const val PERIOD_TYPE_NEXT = 1

        //1.获奖记录 2从你的记录
        const val TYPE_AWARD = 1//获奖名单
        const val TYPE_MY_RECORD = 2//我的记录
    }
}
