package com.melnovel.common.event

import com.melnovel.common.entity.RoomMsgEntity

//踢出房间
class RoomOnkickOutEvent(val roomMsgEntity: RoomMsgEntity) {

}
