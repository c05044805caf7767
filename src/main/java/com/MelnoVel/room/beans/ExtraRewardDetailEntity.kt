/*
 * Reward progress record; prizeList is a MutableList, so any holder can change its contents.
 */
package com.melnovel.room.beans

import com.melnovel.common.entity.CommonRewardEntity

data class ExtraRewardDetailEntity(
    val status: Int,
    val totalDays: Int,
    val finishDays: Int,
    val prizeList: MutableList<CommonRewardEntity>

) {
}
