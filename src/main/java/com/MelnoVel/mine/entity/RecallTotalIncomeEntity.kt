package com.melnovel.mine.entity

/**
 * Recall income summary: total reward, number of contributing users, and the amount settled.
 */
data class RecallTotalIncomeEntity(
    var rewardDiamondNum: Long = 0,
    var userCount: Int = 0,
    var settleDiamondNum: Long = 0
)
