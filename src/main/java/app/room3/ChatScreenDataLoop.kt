package app.room3

import com.raltedor.toolkit.secret.MD5Utils
import com.melnovel.common.entity.RoomMsgEntity

class ChatScreenDataLoop(private val list: List<RoomMsgEntity>,private val helper: RoomMsgHelper) {
    fun run() {
        for (item in list) {
            // Skip a message identical to the last one shown (same time and same content hash)
            val isRepeat = MD5Utils.getMD5Str(item.toString()) == helper.pendingKey && item.createTime == helper.lastTime
            if (!isRepeat) {
                // Only the previous item's key and time are kept, so only consecutive duplicates
                // are skipped; random gifts still update them but are never shown.
                helper.lastTime = item.createTime
                helper.pendingKey = MD5Utils.getMD5Str(item.toString())
                if (!item.isRandomGift) {
                    helper.showNewDataFor(item,false)
                }
            }
        }
    }
}
