/*
 * Immutable record of one gift entry with its count, position index and exact BigDecimal price.
 */
package com.melnovel.common.entity

import java.math.BigDecimal

data class AIFeedEntity(
    val id: Long,
    val feedGiftId: Long,
    val index: Int,
    val giftId: Long,
    val giftNum: Int,
    val price: BigDecimal,
    val giftName: String,
    val giftType: Int,
    val giftIcon: String
)
