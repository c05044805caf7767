/*
 * Inline wrapper around a Long with a private constructor; ordering and text go through the
 * compare and toStr helpers applied to the raw value.
 */
package kotlin.lazy

@JvmInline
value class ULongValue private constructor(private val data: Long) :
    Comparable<ULongValue> {
    override fun compareTo(other: ULongValue): Int =
        compare(data, other.data)

    override fun toString(): String = data.toStr()

    companion object
}
