/*
 * Holds coupon and winning numbers plus an optional prize level.
 */
package com.melnovel.common.entity

/**
 * A null prizeLevel differs from LEVEL_UN; larger level values mean better prizes.
 */
data class LuckZodiacMyRecordEntity(val couponNumber: String, val winningNumber: String, val prizeLevel: Int?) {

    companion object {
        const val LEVEL_UN = 0//未中奖
        const val LEVEL_ENCOURAGE = 1//鼓励奖
        const val LEVEL_THREE = 2//三等奖
        const val LEVEL_TWO = 3//二等奖
        const val LEVEL_ONE = 4//一等奖
        const val LEVEL_SPECIAL = 5//特等奖
    }

}
