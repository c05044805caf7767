/*
 * Immutable record of a room's id, name, game id, optional cover and heat.
 */
package com.melnovel.common.entity

data class RoomVO(
    val coverImage: String? = null,
    val gameId: String,
    val heat: Int? = null,
    val name: String,
    val roomId: Long
)
