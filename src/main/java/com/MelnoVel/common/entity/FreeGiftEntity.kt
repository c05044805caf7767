/*
 * Immutable gift record with no defaults, so all seven fields must be given.
 */
package com.melnovel.common.entity

data class FreeGiftEntity(
    val giftId: Int,
    val giftName: String,
    val msgType: Int,
    val remoteIds: List<Long>,
    val sendId: Long,
    val sendName: String,
    val signContractFlag: Int
)
