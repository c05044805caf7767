/*
 * Holds the timing settings for room pushes; every field defaults to zero.
 */
package com.melnovel.common.entity

class PushRoomConfigEntity {
    //多久不进房推送
    var intervalTime = 0
    //在房间x分钟后推送
    var stayTime = 0
    //每日推送上限（0=无限制）
    var upperLimit = 0
}
