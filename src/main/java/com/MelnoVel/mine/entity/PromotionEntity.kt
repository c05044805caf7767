/*
 * Immutable record of one user's binding to an inviter, with recharge total, rebate percent and an
 * invite list.
 */
package com.melnovel.mine.entity

import java.math.BigDecimal

data class PromotionEntity(
    val id: Long,
    val inviterId: Long,
    val userId: Long,
    val userName: String,
    val userPhoto: String,
    val totalRechargeAmount: BigDecimal,
    val rebatePercent: Double,
    val bindTime: String,
    val inviteList: List<InviteInfo>
)
