/*
 * Immutable box lottery snapshot: steps, period, counters, current user, gift lists and status.
 */
package com.melnovel.common.entity.RoomKv

import com.melnovel.common.entity.GiftInfoEntity

/**
 * Only coolDown and the three current-user fields have defaults, so every other field must be
 * passed.
 */
data class BoxLotteryKv(
    val coolDown: Long=0,
    val countDown: Long,
    val currStepId: Long,
    val currStepNo: Long,
    val currTimes: Int,
    val currUserId: Long=0,
    val currUserName: String? =null,
    val currUserPhoto: String? =null,
    val mainGiftList: List<BoxLotteryGift>,
    val nextStepTimes: Int,
    val periodId: Long,
    val rewardGiftList: List<BoxLotteryGift>,
    val sendGift: GiftInfoEntity,
    val status: Int,
    val currUserDecoration :String
)
