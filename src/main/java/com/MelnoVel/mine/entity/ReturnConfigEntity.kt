package com.melnovel.mine.entity

/**
 * The returning user's sign-in state: whether today is signed, the next prize's day, and the
 * day-by-day prizes.
 */
data class ReturnConfigEntity(
    var isSignToday: Boolean? = null,
    var nextPrizeIndex: Int = 0,
    var signConfigWithExtVOs: List<ReturnSignEntity>? = null
)
