/*
 * One PK record in which isWin is an Int, not a Boolean, and startTime stays a string.
 */
package com.melnovel.common.entity.pk

data class PkRecordInfo(
    val inviteId: Int,
    val roomId: Int,
    val isWin: Int,
    val remoteRoomId: Int,
    val remoteRoomName: String,
    val remoteCoverImage: String,
    val startTime: String,
    val pkDuration: Int
)
