/*
 * Groups invite statistics, using BigDecimal so income amounts stay exact decimal values.
 */
package com.melnovel.mine.entity

import java.math.BigDecimal

data class StatIncomeEntity(
    val inviterCode: String, //邀请码
    val totalInviteCount: Int, //总邀请数
    val totalIncome: BigDecimal, //总收入
    val todayIncome: BigDecimal, // 今日收入
    val myInviter: MyInviterEntity //我的邀请人
)
