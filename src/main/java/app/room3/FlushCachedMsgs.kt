/*
 * Shows every non-random-gift message in the helper's merge buffer while holding its lock, then
 * empties the buffer.
 */
package app.room3

class FlushCachedMsgs(private val helper: RoomMsgHelper) {
    fun run() {
        synchronized(helper.lock) {
            for (msg in helper.mergeBuffer) {
                if(!msg.isRandomGift){
                    helper.showNewDataFor(msg,false)
                }
            }
            // Random gifts are dropped too, since the whole buffer is cleared.
            helper.mergeBuffer.clear()
        }
    }
}
