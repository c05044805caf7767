package com.melnovel.common.entity

/**
 * 中奖派发
 */
data class OhShitEntity(
    val raffleId: Int,
    val userId: Long,
    val giftId: Long,
    val giftNum: Int,
    val price:Long,
    val odds: Int,
    val roomId: Long,
    val userGender: Int,
    val createdAt: String,
    val userName: String,
    val userPhoto: String,
    val giftName: String,
    val winTimeStr: String,
    val giftIcon: String
)
