package com.melnovel.room.beans

/**
 * Groups one betting round's times, its per-tier and maximum bet limits, its history entries and
 * the gifts open to betting.
 */
data class BetKVEntity(

    val id: Int,

    val betStartTime: Long,

    val betEndTime: Long,

    val gameOverTime: Long,

    val betLimitOne: Int,

    val betLimitTwo: Int,

    val betLimitThree: Int,

    val betLimitFour: Int,

    val maxBetLimit: Int,

    val historyList: List<BetHistoryEntity>,

    val giftList: List<BetGiftEntity>

)
