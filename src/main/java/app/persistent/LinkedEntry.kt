/*
 * Holds one element's neighbours, with Unset meaning no neighbour; withNext and withPrev return
 * new entries and leave this one unchanged.
 */
package app.persistent

import sentinel.Unset

class LinkedEntry(
    private val prev: Any?,
    private val next: Any?
) {
    constructor() : this(Unset, Unset)

    constructor(prev: Any?) : this(prev, Unset)

    fun hasNext(): Boolean {
        // Compared by identity with Unset, so null is a valid neighbour.
        return next !== Unset
    }

    fun hasPrev(): Boolean {
        return prev !== Unset
    }

    fun getNext(): Any? {
        return next
    }

    fun getPrev(): Any? {
        return prev
    }

    fun withNext(next: Any?): LinkedEntry {
        return LinkedEntry(prev, next)
    }

    fun withPrev(prev: Any?): LinkedEntry {
        return LinkedEntry(prev, next)
    }
}
