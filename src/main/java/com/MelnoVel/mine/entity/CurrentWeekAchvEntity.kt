/*
 * Immutable per-user snapshot; cash is text, while the other amounts are BigDecimal values.
 */
package com.melnovel.mine.entity

import java.math.BigDecimal

data class CurrentWeekAchvEntity(
    val cash: String,
    val currentHonor: BigDecimal,
    val diamond: BigDecimal,
    val gold: BigDecimal,
    val honor: BigDecimal,
    val sociatyId: Long,
    val userId: Long
)
