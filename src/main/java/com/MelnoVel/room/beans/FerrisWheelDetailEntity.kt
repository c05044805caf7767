/*
 * Immutable record holding a period id, end-time text and its seat entries.
 */
package com.melnovel.room.beans

data class FerrisWheelDetailEntity(
    val periodId: Long,
    val endTime: String,
    val seatList: List<FerrisWheelUserKV>,
)
