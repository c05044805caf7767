/*
 * Keeps key/value pairs in two parallel arrays ordered by HashCodes.hash of the key, finds entries
 * by binary search, and tells keys apart by reference identity rather than equals. set, get,
 * containsKey and remove all go through indexOf, which returns either the found index or
 * -(insertionPoint + 1). Keys that share a hash sit in one contiguous run, which findEqualRange
 * walks. Capacity doubles when the arrays are full and never shrinks on removal.
 */
package collection

import identity.HashCodes

internal class SortedArrayMap<Key : Any, Value : Any?>(
    capacity: Int = 16
) {
    var keys: Array<Any?> = arrayOfNulls(capacity)
        private set

    var values: Array<Any?> = arrayOfNulls(capacity)
        private set

    var size = 0
        private set

    fun isNotEmpty(): Boolean = size > 0

    @Suppress("UNCHECKED_CAST")
    operator fun get(key: Key): Value? {
        val index = indexOf(key)
        return when {
            // A missing key and a key stored with a null value both give null.
            index >= 0 -> values[index] as? Value
            else -> null
        }
    }

    operator fun set(key: Key, value: Value) {
        val index = indexOf(key)
        when {
            index >= 0 -> values[index] = value
            else -> {
                // Decodes the negative search result: with stored hashes 3, 7 and 9 and a new key
                // hashing to 8, indexOf returns -3, so the key goes into slot 2.
                val insertionPoint = -(index + 1)
                val resize = size == keys.size
                val newKeys = when {
                    resize -> arrayOfNulls<Any>(size * 2)
                    else -> keys
                }
                // Shifts the tail one slot right, within the same array when there is room; on
                // resize the head is copied separately, which leaves slot insertionPoint free.
                keys.copyInto(newKeys, insertionPoint + 1, insertionPoint, size)
                if (resize) keys.copyInto(newKeys, 0, 0, insertionPoint)
                newKeys[insertionPoint] = key
                keys = newKeys

                val newValues = when {
                    resize -> arrayOfNulls<Any>(size * 2)
                    else -> values
                }
                values.copyInto(newValues, insertionPoint + 1, insertionPoint, size)
                if (resize) values.copyInto(newValues, 0, 0, insertionPoint)
                newValues[insertionPoint] = value
                values = newValues

                ++size
            }
        }
    }

    fun containsKey(key: Key): Boolean {
        return indexOf(key) >= 0
    }

    fun remove(key: Key): Boolean {
        val index = indexOf(key)
        return when {
            index >= 0 -> {
                val count = size
                val keys = keys
                val values = values
                keys.copyInto(keys, index, index + 1, count)
                values.copyInto(values, index, index + 1, count)
                // Clears the vacated last slot so the arrays keep no reference to the removed
                // entry.
                keys[count - 1] = null
                values[count - 1] = null
                size = count - 1
                return true
            }
            else -> false
        }
    }

    private fun indexOf(key: Key): Int {
        val keyHash = HashCodes.hash(key)
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = keys[mid]
            val cmp = HashCodes.hash(midVal) - keyHash
            when {
                cmp < 0 -> low = mid + 1
                cmp > 0 -> high = mid - 1
                else -> {
                    // An equal hash is not yet a match, because the same reference may sit
                    // elsewhere in the run of equal hashes.
                    return if (midVal === key) mid else findEqualRange(mid, key, keyHash)
                }
            }
        }
        return -(low + 1)  // key not found
    }

    private fun findEqualRange(index: Int, key: Key, hash: Int): Int {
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
