/*
 * Visits a set's elements in link order, starting at a given key and following each entry's next
 * link.
 */
package app.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class PersistentSetIterator<E>(
    private var nextKey: Any?,
    private val map: Map<E, LinkedEntry>
) : Iterator<E> {

    private var index: Int = 0

    private fun checkHasNext() {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
    }

    override fun hasNext(): Boolean {
        // Counts visited elements against map.size instead of checking for Unset, so it stops
        // after the last element without reading its Unset link.
        return index < map.size
    }

    override fun next(): E {
        checkHasNext()

        val key = nextKey

        index++

        val value: LinkedEntry? = map[key as E]

        // A missing entry means the key can no longer be found by its hash, reported as a
        // ConcurrentModificationException.
        if (value == null) {
            throw ConcurrentModificationException(
                "Hash code of an element ($key) has changed after it was added to the persistent set."
            )
        }

        nextKey = value.getNext()

        return key
    }
}
