/*
 * Maps object keys to Int values in parallel arrays sorted by HashCodes.hash of the key, matching
 * keys by reference identity. set is the only writer: it overwrites the value of a key already
 * present, and otherwise opens a slot at the binary-search insertion point. Both arrays start with
 * four slots and double when full.
 */
package collection

import identity.HashCodes

internal class SortedObjectIntMap {
    var keys: Array<Any?> = arrayOfNulls(4)
        private set
    var values: IntArray = IntArray(4)
        private set
    var size = 0

    operator fun set(key: Any, value: Int) {
        val index = when {
            // An empty map skips the search, and -1 decodes to insertion point 0.
            size > 0 -> {
                val index = binarySearch(key)
                if (index >= 0) {
                    values[index] = value
                    return
                }
                index
            }
            else -> -1
        }
        val insertionPoint = -(index + 1)
        // When full, the tail goes into the new arrays one slot to the right and the head at the
        // same offsets, which leaves insertionPoint empty; for size 4 and an insert at 1, old
        // slots 1 to 3 move to 2 to 4.
        if (size == keys.size) {
            val newKeys = arrayOfNulls<Any>(keys.size * 2)
            val newValues = IntArray(values.size * 2)
            keys.copyInto(newKeys, insertionPoint + 1, insertionPoint, size)
            values.copyInto(newValues, insertionPoint + 1, insertionPoint, size)
            keys.copyInto(newKeys, 0, 0, insertionPoint)
            values.copyInto(newValues, 0, 0, insertionPoint)
            keys = newKeys
            values = newValues
        } else {
            keys.copyInto(keys, insertionPoint + 1, insertionPoint, size)
            values.copyInto(values, insertionPoint + 1, insertionPoint, size)
        }
        keys[insertionPoint] = key
        values[insertionPoint] = value
        ++size
    }

    private fun binarySearch(key: Any): Int {
        var low = 0
        var high = size - 1
        val keyHash = HashCodes.hash(key)
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = keys[mid]
            val cmp = HashCodes.hash(midVal) - keyHash
            when {
                cmp < 0 -> low = mid + 1
                cmp > 0 -> high = mid - 1
                else -> {
                    return if (midVal === key) mid else findEqualRange(mid, key, keyHash)
                }
            }
        }
        return -(low + 1)  // key not found
    }

    /**
     * Returns the index of key within its run of equal hashes; when the key is absent it returns
     * -(position just past the run + 1), so set inserts after the existing keys with that hash.
     */
    private fun findEqualRange(index: Int, key: Any, hash: Int): Int {
        // look below the match among keys with the same hash
        var start = index - 1
        while (start >= 0) {
            val candidate = keys[start]
            if (candidate === key) return start
            if (HashCodes.hash(candidate) != hash) break
            --start
        }
        // then above it; the first other hash marks the insertion point
        var end = index + 1
        while (end < size) {
            val candidate = keys[end]
            if (candidate === key) return end
            if (HashCodes.hash(candidate) != hash) return -(end + 1)
            ++end
        }
        return -(size + 1)
    }
}
