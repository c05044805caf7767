package app.gift

import com.melnovel.common.entity.GiftInfoEntity
import java.util.concurrent.LinkedBlockingQueue

class GiftQueue {

    /**
     * offer() returns false when 200 gifts are waiting, and the new gift is dropped.
     */
    private val queue = LinkedBlockingQueue<GiftInfoEntity>(200)  // 最大容量200


    fun enqueue(gift: GiftInfoEntity): Boolean {
        return queue.offer(gift)
    }

    /**
     * The queue is rebuilt with the gift at the head. The other gifts keep their order behind it; those beyond 200 are dropped from the tail.
     */
    fun pushFront(gift: GiftInfoEntity):Boolean{
        // 创建一个新的队列来存储礼物
        val tempList = LinkedBlockingQueue<GiftInfoEntity>()
        // 将现有队列中的元素添加到新队列中
        tempList.addAll(queue)
        // 清空当前队列
        queue.clear()
        // 将新礼物添加到队列头部
        queue.add(gift)
        // 将新队列中的元素重新添加回队列
        return tempList.map { queue.offer(it) }.any { it }
    }

    fun isEmpty(): Boolean {
       return queue.isEmpty()
    }

    fun dequeue(): GiftInfoEntity? {
        // Returns null when the queue is empty.
        return queue.poll()
    }



    companion object {
        private val instanceLazy by lazy { GiftQueue() }

        val instance: GiftQueue
            get() = instanceLazy
    }

}
