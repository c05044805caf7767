/*
 * Holds one invite relation with its recharge total and rebate percent, and implements
 * MultiItemEntity so a list adapter reads type as the row's view type.
 */
package com.melnovel.mine.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.math.BigDecimal

data class InviteInfo(
    val id: Long,
    val inviterId: Long,
    val userId: Long,
    val userName: String,
    val userPhoto: String,
    val totalRechargeAmount: BigDecimal,
    val rebatePercent: Double,
    val bindTime: String,
    val type: Int,
    var isExpand: Boolean = false,
) : MultiItemEntity {
    override val itemType: Int
        get() = type

    /**
     * Expected type values, though the constructor accepts any Int.
     */
    companion object {
        const val ONE = 1
        const val TWO = 2
    }
}
