/*
 * Mutable data class bundling a room's ids, cover image, timestamp and follow-related flags.
 */
package com.melnovel.common.entity

data class GoRoomEntity(
    var roomId: Int,
    var userLocation: Int,
    var chatroomId: String,
    var coverImage: String,
    var timestamp: String,
    var fansGroupFlag: Boolean,
    var isCanFollow: Boolean
)
