/*
 * Immutable value pairing a party room's numeric id with its display name and cover image string.
 */
package com.melnovel.common.entity

data class PartyRoomEntity (
    val roomId : Long,
    val roomName : String,
    val roomCoverImage : String
)
