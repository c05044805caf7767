/*
 * Mutable record of a local user's room entry; all fields default to zero.
 */
package com.melnovel.common.entity

class LocalIntoRoomEntity {
    var userId :Int = 0// 本地用户ID
    var roomId :Int = 0  // =    房间id
    var gotoTime :Long = 0
}
