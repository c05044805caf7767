/*
 * Carries a room's PK outcome: its value, an Int win flag, and two RoomPkRankInfo lists.
 */
package com.melnovel.common.entity.pk

data class RoomPkResultEntity(
    val inviteId: Int,
    val roomId: Int,
    val roomName: String,
    val myPkValue: Long, // pk value
    val isWin: Int, // 你的房间是否胜利
    val pkRankList: List<RoomPkRankInfo>,
    val charmRankList: List<RoomPkRankInfo>
)
