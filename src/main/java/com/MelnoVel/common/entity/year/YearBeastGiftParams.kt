/*
 * Pairs a gift id with a quantity, used as one element of sendGifts.
 */
package com.melnovel.common.entity.year

data class YearBeastGiftParams(
    val giftId: Int,
    val num: Int
)
