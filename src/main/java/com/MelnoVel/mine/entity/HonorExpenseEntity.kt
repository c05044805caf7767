/*
 * Immutable record of one honor entry for a user, with goods id, count, BigDecimal amount, type
 * and remark.
 */
package com.melnovel.mine.entity

import java.math.BigDecimal

data class HonorExpenseEntity(
    val id: Long,
    val goodId: Long,
    val num: Int,
    val userId: Long,
    val type: Int,
    val honor: BigDecimal,
    val remark: String,
    val createdAt: String,
    val typeName: String,
)
