package com.melnovel.common.entity

/**
 * @description: 盲盒中奖通知
 */
data class BoxLotteryRecordEntity (
    val createdAt: String? = null,
    val giftIcon: String? = null,
    val giftName: String? = null,
    val giftQuantity: Long? = null, // 礼物个数
    val lastId: Long = 0,
    val userName: String? = null,
    val userPhoto: String? = null
)
