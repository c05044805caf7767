/*
 * Mutable holder for a room's id, cover, type and name, all nullable.
 */
package com.melnovel.common.entity

class ShareRoomEntity {
    var roomId: String? = null
    var roomCover: String? = null
    var roomType: String? = null
    var roomName: String? = null
}
