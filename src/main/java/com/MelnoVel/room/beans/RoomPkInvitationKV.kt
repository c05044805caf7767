/*
 * Immutable data class pairing an invite id and time window with one room's id, name, cover, heat,
 * game and user details.
 */
package com.melnovel.room.beans

data class RoomPkInvitationKV(
    val inviteId: Int,
    val startTime: Long,
    val endTime: Long,
    val roomId: Int, //房间id
    val name: String, //房间名字
    val coverImage: String, //房间封面图
    val heat: Long, //房间热度
    val gameId: Int, //游戏id
    val onlineCount: Long,
    val userName: String
)
