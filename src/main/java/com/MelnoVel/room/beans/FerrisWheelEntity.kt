/*
 * Immutable record stored in FerrisWheelListEntity.prizeList; unlike FerrisWheelUserKV, it has no
 * field defaults, so every value must be supplied.
 */
package com.melnovel.room.beans

data class FerrisWheelEntity(
    val type: Int,
    val businessId: Long,
    val businessName: String,
    val businessType: String,
    val businessUnit: String,
    val businessStr: String,
    val businessUrl: String,
    val businessNum: String,
    val businessDay: Int,
)
