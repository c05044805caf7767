/*
 * Holds a room's PK contribution state: the invite, both rooms with their PK values, Int status
 * flags, and a PkContributionInfo ranking list.
 */
package com.melnovel.common.entity.pk

data class RoomPkContributionEntity(
    val inviteId: Int,
    val roomId: Int,
    val roomName: String,
    val coverImage: String,
    val myPkValue: Long, // pk value
    val isPKing: Int, // 是否进行中
    val isWin: Int, // 你的房间是否胜利
    val remoteRoomId: Int,
    val remoteRoomName: String,
    val remoteCoverImage: String,
    val remotePkValue: Long, // pk value
    val pkRankList: List<PkContributionInfo>
)
