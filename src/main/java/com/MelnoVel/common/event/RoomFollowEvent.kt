package com.melnovel.common.event

/**
 * 关注房间的房主
 */
class RoomFollowEvent(var isFollow: Boolean) {
}
