/*
 * Open base class holding a user id, a first-in-first-out queue of magic gifts, and a playing
 * flag.
 */
package com.melnovel.common.entity.RoomKv

import com.melnovel.common.entity.RoomGiftDataEntity

import java.util.LinkedList
import java.util.Queue

open class BaseRoomKvEntity {
    var userId: Long = 0//uid
    var magicGiftList: Queue<RoomGiftDataEntity> = LinkedList()//队列
    var isMagicGiftPlaying: Boolean = false//魔法礼物是否在播放中
}
