/*
 * Immutable data record for one box lottery gift's icon, price and quantity.
 */
package com.melnovel.common.entity.RoomKv

data class BoxLotteryGift(
    val giftIcon: String,
    val giftId: Long,
    val giftName: String,
    val giftPrice: Long,
    val giftQuantity: Long,
    val isQualification: Int
)
