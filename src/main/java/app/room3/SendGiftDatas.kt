/*
 * Queues and plays one copied message per gift entry; a null list does nothing.
 */
package app.room3

import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomMsgEntity

class SendGiftDatas(private val list: List<RoomGiftDataEntity>?,private val entity: RoomMsgEntity,private val helper: RoomMsgHelper) {
    fun run() {
        list?.forEach {
            // The shared entity is overwritten on each pass before copying, so afterward it holds
            // the last entry's data.
            entity.giftData = it
            entity.recieverData = it.recieverData
            val copyEntity = helper.copyMsg(entity, 0)
            helper.addGift(copyEntity, if (it.getFinalGift) 2 else 1)
            helper.playGift(copyEntity)
        }
    }
}
