package com.melnovel.common.entity

/**
 * 背包礼物实体类
 */
data class PackageGiftEntity(
    val expiredTime: Long,
    val giftCorner: String,
    val giftEffect: String,
    val giftIcon: String,
    val giftId: Long,
    val giftName: String,
    val giftNum: Long,
    val price: Long
)
