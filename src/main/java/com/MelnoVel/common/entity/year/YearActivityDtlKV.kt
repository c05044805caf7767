/*
 * Holds one room's values for an activity period as an immutable data class with value-based
 * equality.
 */
package com.melnovel.common.entity.year

data class YearActivityDtlKV(
    val hitDeductBloodVal: Long,
    val maxBloodVal: Long,
    val periodId: Long,
    val roomId: Long,
    val startTime: Long,
    val state: Int,
    val summonBlessingVal: Long
)
