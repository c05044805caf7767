/*
 * Immutable record of six required fields; createdAt is kept as a String.
 */
package com.melnovel.common.entity

data class ExchangeRecordEntity(
    val giftId: Int,
    val boxName: String,
    val imgSmall: String,
    val giftIcon: String,
    val giftName: String,
    val createdAt: String,
)
