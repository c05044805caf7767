package com.melnovel.common.event

import com.melnovel.common.entity.RoomMsg.RoomGameRankMsgEntity

/**
 * 房间内游戏榜
 */
class RoomGameRankEvent(var data: RoomGameRankMsgEntity) {
}
