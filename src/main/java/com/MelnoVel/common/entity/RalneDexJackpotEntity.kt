package com.melnovel.common.entity

import java.math.BigDecimal

/**
 * 查看jackpot
 */
data class RalneDexJackpotEntity(
        val nickName: String, // string	昵称
        val avatar: String, // string	头像URL
        val bizTypeDesc: String,
        val operationTime: String,
        val actualAmount: BigDecimal// BigDecimal	中奖金额
)
