/*
 * Immutable pair of RoomInfoEntity lists; both must be given and neither can be null.
 */
package com.melnovel.common.entity

data class FollowRoomEntity(
    val roomVOList: List<RoomInfoEntity>,
    val userFollowRoomVOList: List<RoomInfoEntity>
)
