/*
 * Immutable data class holding a start time, an end time and a quantity; all three are required,
 * with no defaults.
 */
package com.melnovel.common.entity

data class RoomEnvelopKvModel(
    val endTime: Long,
    val quantity: Int,
    val startTime: Long
)
