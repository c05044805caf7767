/*
 * Keeps a set in insertion order. Each element maps to a LinkedEntry holding its previous and next
 * elements, and first and last name the two ends, or are Unset when the set is empty. add and
 * remove return a new set object rather than changing fields, which are read-only. Iteration
 * starts at first and follows next links through PersistentSetIterator.
 */
package app.persistent

import collections.immutable.g_2
import h2.d_2
import sentinel.Unset

class PersistentOrderedSet<E>(
    private val first: Any?,
    private val last: Any?,
    private val hashMap: d_2<E, LinkedEntry>
) : AbstractSet<E>(), g_2<E> {
    /**
     * Size and membership come straight from hashMap; the links only matter for order.
     */
    override val size: Int
        get() {
            return hashMap.size
        }

    override fun contains(element: E): Boolean {
        return hashMap.containsKey(element)
    }

    override fun iterator(): Iterator<E> {
        return PersistentSetIterator(first, hashMap)
    }

    /**
     * A duplicate returns this, so the element keeps its original position.
     */
    override fun add(element: E): g_2<E> {
        if (hashMap.containsKey(element)) {
            return this
        }

        // Example: from a then b (a.next = b, b.prev = a), adding c gives b an entry whose next is
        // c and c an entry whose prev is b and no next; first stays a and last becomes c.
        val newMap = if (this.isEmpty()) {
            // 第一个元素
            hashMap.p(element, LinkedEntry())
        } else {
            // 中间或后续元素
            // 更新最后一个元素，使其指向新元素，并更新 hashMap
            val lastValue = last
            // When the set is not empty, last always holds an element that is a key, so the lookup
            // finds it.
            val entry = hashMap[lastValue as E]!!

            hashMap.p(lastValue, entry.withNext(element))
                .p(element, LinkedEntry(lastValue))
        }

        return PersistentOrderedSet(
            if (this.isEmpty()) {
                // 第一个元素，first 为 element, last 为 element
                element
            } else {
                // 中间或多个元素，first 为元素的初始值，last 为最后一个元素
                first
            },
            element,
            newMap
        )
    }

    /**
     * An absent element returns this unchanged.
     */
    override fun remove(element: E): g_2<E> {
        // 尝试从 hashMap 中删除元素
        val removedValue = hashMap[element] ?: return this

        var newMap = hashMap.q(element)

        // Neighbours are looked up in newMap, which still holds them because only element itself
        // was dropped.
        if (removedValue.hasPrev()) {
            // 如果有前驱，更新前驱节点
            val prev = newMap[removedValue.getPrev() as E]!!
            // 将前驱节点的 next 指向当前元素的 next
            newMap = newMap.p(removedValue.getPrev() as E, prev.withNext(removedValue.getNext()))
        }

        if (removedValue.hasNext()) {
            // 更新后继节点
            val next = newMap[removedValue.getNext() as E]!!
            // 将后继节点的 prev 指向当前元素的 prev
            newMap = newMap.p(removedValue.getNext() as E, next.withPrev(removedValue.getPrev()))
        }

        // Example: removing a from a, b, c leaves b with prev Unset and first set to b; removing
        // the only element sets both first and last to Unset.
        val newFirst: Any? = if (removedValue.hasPrev()) first else removedValue.getNext()
        val newLast: Any? = if (removedValue.hasNext()) last else removedValue.getPrev()

        return PersistentOrderedSet(newFirst, newLast, newMap)
    }

    companion object {
        /**
         * Shared empty instance with both ends Unset; emptySet casts it to any element type.
         */
        private val EMPTY: PersistentOrderedSet<Any?> = PersistentOrderedSet(Unset, Unset, d_2.d.a())

        fun <E> emptySet(): g_2<E> {
            @Suppress("UNCHECKED_CAST")
            return EMPTY as g_2<E>
        }
    }
}
