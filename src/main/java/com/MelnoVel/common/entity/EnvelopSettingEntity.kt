/*
 * Immutable data class with no defaults, so every field must be given when it is built.
 */
package com.melnovel.common.entity

data class EnvelopSettingEntity(
    val availableAmount: String,   //  可用余额
    val countdown: Int,
    val duration: Int,
    val maxAmount: Long,
    val maxRecipient: Int,
    val minAmount: Int,
    val minRecipient: Int,
    val serviceFeeRate: Int,
)
