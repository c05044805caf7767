package com.melnovel.common.event

import com.melnovel.common.entity.RoomGiftMsgEntity

/**
 * 送礼物消息
 */
class SendGiftMsgEvent(var msg: RoomGiftMsgEntity) {
}
