/*
 * Seat entry used by both FerrisWheelDetailEntity and FerrisWheelListKV; every field has a
 * default, so FerrisWheelUserKV() gives zero ids and empty strings.
 */
package com.melnovel.room.beans

data class FerrisWheelUserKV(
    val seatNo: Int = 0,
    val sendId: Long = 0,
    val sendPhoto: String = "",
    val sendName: String = "",
    val remoteId: Long = 0,
    val remotePhoto: String = "",
    val remoteName: String = "",
    val isAward: Int = 0,
)
