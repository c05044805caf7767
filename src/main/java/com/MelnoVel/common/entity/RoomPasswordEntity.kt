/*
 * Mutable data class holding a room's id, name, type, password switch and password.
 */
package com.melnovel.common.entity

data class RoomPasswordEntity(
    var roomId: Long,
    var pwRoomType: Int,
    var roomName: String,
    var pwRoomSwitch: Int,
    var password: String
)
