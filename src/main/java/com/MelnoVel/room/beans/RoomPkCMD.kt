/*
 * Immutable command pairing an integer message type with an invite id.
 */
package com.melnovel.room.beans

data class RoomPkCMD(val msgType: Int, val inviteId: Int)
