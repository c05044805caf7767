/*
 * Process-wide singleton holding a queue capped at 200 items, which SvgaManager.release empties.
 */
package media

import java.util.concurrent.LinkedBlockingQueue

class PendingQueue {
    companion object {
        val instance by lazy { PendingQueue() }
    }

    private val q = LinkedBlockingQueue<Any>(200)

    fun clear(){
        q.clear()
    }

}
