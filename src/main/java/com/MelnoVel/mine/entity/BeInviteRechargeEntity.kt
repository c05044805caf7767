/*
 * Immutable value holder; totalMoney is BigDecimal, createdAt stays an unparsed string.
 */
package com.melnovel.mine.entity

import java.math.BigDecimal

data class BeInviteRechargeEntity(
    val id: Long,
    val orderId: String,
    val userId: Long,
    val totalMoney: BigDecimal,
    val sociatyId: Int,
    val createdAt: String
)
