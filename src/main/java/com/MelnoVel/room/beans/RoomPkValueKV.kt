/*
 * Immutable data class holding my, remote and scope PK values plus win info.
 */
package com.melnovel.room.beans

data class RoomPkValueKV(
    val myPkValue: Long,
    val scopePkValue: Long,
    val winTip: String,
    val remotePkValue: Long,
    val isWin: Int
)
