/*
 * One user's ranked entry, with a Long score and latestTime kept as a String.
 */
package com.melnovel.common.entity.pk

data class RoomPkRankInfo(
    val userId: Int,
    val userName: String,
    val photo: String,
    val rank: Int,
    val score: Long,
    val latestTime: String,
)
