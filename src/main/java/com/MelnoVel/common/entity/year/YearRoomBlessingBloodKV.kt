/*
 * Pairs a blessing count with a blood value, each nullable and defaulting to null.
 */
package com.melnovel.common.entity.year

data class YearRoomBlessingBloodKV(
    val blessingNum: Long? = null,
    val bloodVal: Long? = null
)
