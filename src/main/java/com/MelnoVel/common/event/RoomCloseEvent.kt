package com.melnovel.common.event

/**
 * 房间关闭 退出房间
 */
class RoomCloseEvent(var closeReason: String?) {
}
