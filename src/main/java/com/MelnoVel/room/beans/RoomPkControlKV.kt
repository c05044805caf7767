/*
 * Immutable data class carrying one Int, canListenRemote; equality compares that value.
 */
package com.melnovel.room.beans

data class RoomPkControlKV(
    val canListenRemote: Int
)
