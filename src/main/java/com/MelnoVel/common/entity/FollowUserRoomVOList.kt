/*
 * Immutable user and room record whose fields all have defaults, so it can be built with no
 * arguments; gameId starts at 0, while roomId and userId start as null.
 */
package com.melnovel.common.entity

data class FollowUserRoomVOList(
    val avatarDecoration: String? = null,
    val gameName: String? = null,
    val gameId: Long = 0L,
    val photo: String? = null,
    val roomId: Long? = null,
    val userId: Long? = null,
    val userName: String? = null
)
