/*
 * Queues a gift message, splitting it into one copy per receiver name when it is not an all-mic
 * gift.
 */
package app.room3

import com.melnovel.common.entity.RoomMsgEntity

class RoomCmdMsg(private val entity: RoomMsgEntity,private val helper: RoomMsgHelper) {
    fun run() {
        if (!entity.isAllMicGift) {
            if (entity.recieverData!!.recieverName!!.size > 1) {
                // Each receiver's index goes to copyMsg, so three names yield three queued copies.
                for (index in entity.recieverData!!.recieverName!!.indices) {
                    helper.addGift(helper.copyMsg(entity, index), 1)
                }
            } else {
                helper.addGift(entity, 1)
            }
        } else {
            helper.addGift(entity, 1)
        }
    }
}
