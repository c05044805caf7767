package com.melnovel.common.event

import com.melnovel.common.entity.RoomMsgEntity

/**
 * 房间礼物提醒 加入队列
 */
class RoomGIftTitleEvent(var data: RoomMsgEntity, var resourceMsg: RoomMsgEntity) {
}
