/*
 * Friend entry with game and room details; only gameId must be supplied, and as a plain class its
 * instances compare by identity.
 */
package com.melnovel.common.entity.moment

class MomentFriendModel constructor(
    val avatarDecoration: String? = null,
    val gameName: String? = null,
    val photo: String? = null,
    val roomId: String = "",
    val userId: String = "",
    val userName: String? = null,
    val gradualJson: String? = null,
    val gameId:Long
)
