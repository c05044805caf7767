/*
 * Tracks a first-in, first-out queue of pending gifts and whether one is playing.
 */
package com.melnovel.room.beans

import com.melnovel.common.entity.RoomGiftDataEntity
import java.util.LinkedList
import java.util.Queue

class MagicGiftEntity {
    var isMagicGiftPlaying = false
    var magicGiftList: Queue<RoomGiftDataEntity> = LinkedList()
}
