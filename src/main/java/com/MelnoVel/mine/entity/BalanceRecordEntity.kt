/*
 * One balance record: BigDecimal money, fee and used amount, a diamond count, plus a type code and
 * its label.
 */
package com.melnovel.mine.entity

import java.math.BigDecimal

data class BalanceRecordEntity(
    val amountUse: BigDecimal,
    val createdAt: String,
    val fee: BigDecimal,
    val diamond: Long,
    val id: Long,
    val money: BigDecimal,
    val remark: String,
    val tradeFlag: Long,
    val type: Int,
    val typeStr: String,
    val userId: Long
)
