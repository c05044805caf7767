/*
 * Holds a room auction countdown's current time, end time and type.
 */
package com.melnovel.common.entity.RoomKv

//房间竞拍倒计时
class AuctionCountdown {
    var currTime: Long = 0
    var endTime: Long = 0

    var type = 0
}
