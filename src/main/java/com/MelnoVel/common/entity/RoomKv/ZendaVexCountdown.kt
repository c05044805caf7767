/*
 * An immutable pair of current and end times; as a data class, it compares by both values.
 */
package com.melnovel.common.entity.RoomKv

data class ZendaVexCountdown(
    val currTime: Long,
    val endTime: Long
)
