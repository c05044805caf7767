/*
 * Mutable room fields with state defaulting to 0; the tag list cannot be reassigned.
 */
package com.melnovel.common.entity

class CreateRoomEntity(
    var icon: String,
    var name: String,
    var gameId: Int,
    var state: Int = 0,
    val gameSecondVOS:List<GameTagEntity>
)
