package com.melnovel.common.entity

/**
 * Gift wall counts: num gifts lit (received at least once) out of total.
 */
data class GiftWallNumEntity(
    val num: Int = 0,
    val total: Int = 0
)
