package com.melnovel.room.beans

/**
 * Holds one history entry that pairs a gift id and icon with odds.
 */
data class BetHistoryEntity(

    val mmIcon: String,

    val giftId: Int,

    val id: Int,

    val odds: Int
)
