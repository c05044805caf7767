/*
 * Checks the shared GiftQueue singleton in three cases: plain enqueue order with a pushFront gift
 * jumping ahead, refusal once 200 gifts wait, and pushFront on a full queue. Each test drains the
 * queue first because instance is shared, so gifts left by an earlier test would shift every
 * asserted id.
 */
package app.gift

import com.melnovel.common.entity.GiftInfoEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** The room's gift effects play in arrival order; a gift played first jumps the queue; the queue holds 200. */
class GiftQueueTest {
    private fun gift(id: Long) = GiftInfoEntity().apply { giftId = id }

    @Test
    fun aFrontGiftPlaysFirstAndTheRestKeepTheirOrder() {
        val queue = GiftQueue.instance
        while (queue.dequeue() != null) { }
        queue.enqueue(gift(1))
        queue.enqueue(gift(2))
        queue.pushFront(gift(9))
        assertEquals(listOf(9L, 1L, 2L), List(3) { queue.dequeue()!!.giftId })
        assertNull(queue.dequeue())
    }

    @Test
    fun aFullQueueRefusesTheNextGift() {
        val queue = GiftQueue.instance
        while (queue.dequeue() != null) { }
        repeat(200) { queue.enqueue(gift(it.toLong())) }
        // The 201st enqueue returns false and the head is still gift 0, so a full queue turns away
        // the newcomer instead of evicting the oldest.
        assertFalse(queue.enqueue(gift(200)))
        assertEquals(0L, queue.dequeue()!!.giftId)
        while (queue.dequeue() != null) { }
    }

    @Test
    fun aFrontGiftOnAFullQueuePlaysFirstAndTheLastWaitingGiftIsDropped() {
        val queue = GiftQueue.instance
        while (queue.dequeue() != null) { }
        repeat(200) { queue.enqueue(gift(it.toLong())) }
        queue.pushFront(gift(999))
        // pushFront still takes effect on a full queue. 201 gifts were pushed, two are taken here
        // and 198 remain, so exactly one waiting gift was dropped.
        assertEquals(listOf(999L, 0L), List(2) { queue.dequeue()!!.giftId })
        var left = 0
        while (queue.dequeue() != null) left++
        assertEquals(198, left)
    }
}
