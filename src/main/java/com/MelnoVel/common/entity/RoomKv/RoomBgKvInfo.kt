/*
 * Mutable room background setting: a type code plus a URL, defaulting to 0 and empty.
 */
package com.melnovel.common.entity.RoomKv

// 房间背景设置
class RoomBgKvInfo {
    var type: Int = 0
    var url: String = ""
}
