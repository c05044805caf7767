package com.melnovel.common.event

/**
 * PK开始 PK结束
 */
class RoomPkStartEndEvent {
}
