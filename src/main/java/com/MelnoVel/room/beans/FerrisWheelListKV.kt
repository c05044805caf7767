/*
 * Period record with a status code, seat entries and a single gift's id, name and icon.
 */
package com.melnovel.room.beans

data class FerrisWheelListKV(
    val periodId: Long,
    val status: Int,
    val seatList: List<FerrisWheelUserKV>,
    val giftId: Long,
    val giftName: String,
    val giftIcon: String,
)
