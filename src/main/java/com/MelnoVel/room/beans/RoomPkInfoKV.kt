/*
 * Immutable snapshot of one PK session: invite id, start and end times, a status code with its
 * name, both room ids, tip texts and a countdown.
 */
package com.melnovel.room.beans

data class RoomPkInfoKV(
    val inviteId: Int,
    val startTime: Long,
    val endTime: Long,
    val status: Int,
    val statusName: String,
    val myRoomId: Int, //我的房间id
    val stepTip: String, //pk 提示
    val remoteRoomId: Int, //对方房间id
    val remoteRoomName: String, //对方房间名字
    val remoteRongChatroomId: String, //对方房间rongChatroomId
    val remoteCloseApply: Int,
    val oddsCountDown: Long, //倍率倒计时
    val redTip: String,
    val goldTip: String
)
