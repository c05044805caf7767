/*
 * Turns a message's gift list into one copied message per gift. Each copy is queued, and each
 * receiver-and-gift combination plays only once.
 */
package app.room3

import com.melnovel.common.entity.RoomMsgEntity

class RandomGiftHandler(private val entity: RoomMsgEntity,private val helper: RoomMsgHelper) {
    fun run() {
        // The dedup keys live only for this run, so the same gift in a later message still plays.
        val processedRandomGift = mutableSetOf<String>()
        for (item in entity.giftDatas.orEmpty()) {
            entity.isRandomGift = true
            entity.giftData = item
            entity.recieverData = item.recieverData
            val copyEntity = helper.copyMsg(entity, 0)
            // Final gifts are queued with 2, all others with 1.
            helper.addGift(copyEntity, if (item.getFinalGift) 2 else 1)
            // Play each receiver/gift combination only once
            val uids = item.recieverData?.recieverUserId?.joinToString() ?: ""
            if (processedRandomGift.add("${uids}_${item.giftId}")) {
                helper.playGift(copyEntity)
            }
        }
    }
}
