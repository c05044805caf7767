package com.melnovel.room.beans

/**
 * Stores one bet placed in a period, with its gift id, amount and odds.
 */
data class BetRecordEntity(
    val id: Int,
    val periodId: Int,
    val odds: Int,
    val betAmount: Int,
    val betGiftId: Int
)
