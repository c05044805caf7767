/*
 * Mutable income record; every field except rewardRate has a default, so rewardRate must always be
 * passed.
 */
package com.melnovel.mine.entity

data class RecallIncomeEntity(
    var id: Int = 0,
    var rechargeConsumeNum: Int = 0,
    /**
     * 获取（钻石）
     */
    var rewardDiamondNum: Int = 0,
    var settleDiamondNum: Int = 0,
    var rewardRate: Double,
    var createdAt: String = "",
)
