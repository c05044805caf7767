/*
 * Pairs a ranked user list with a management flag held as a Long.
 */
package com.melnovel.common.entity

data class RoomRankUserListEntity(
    val isRoomManagement: Long,
    val rankUserVOList: List<RoomRankUserEntity>
)
