/*
 * Only bannerVOS is required; the rest default to null, or zero for position.
 */
package com.melnovel.common.entity

data class TopRoomEntity(
    val bannerVOS: List<BannerVO>,
    val gameId: Long? = null,
    val imgUrl: String? = null,
    val position: Int = 0,
    val roomList: List<RoomList>? = null
)
