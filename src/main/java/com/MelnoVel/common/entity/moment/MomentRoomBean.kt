/*
 * A room attached to a moment, with its game and display fields; onlineCount is kept as a string.
 */
package com.melnovel.common.entity.moment

data class MomentRoomBean(
    val announcement: String,
    val coverImage: String,
    val gameId: Long,
    val gameName: String,
    val name: String,
    val nation: String,
    val onlineCount: String,
    val gradualJsonGame: String,
    val roomId: Long
)
