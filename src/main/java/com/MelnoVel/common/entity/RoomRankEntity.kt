/*
 * Immutable data class for one room's rank entry, with heat score, score gap and online user
 * count.
 */
package com.melnovel.common.entity

data class RoomRankEntity(
    val coverImage: String,
    val gameId: String,
    val gameName: String,
    val heatValue: Long,
    val gapToPrevScore: Long,
    val roomId: Int,
    val roomName: String,
    val userOnlineNumber: Int
)
