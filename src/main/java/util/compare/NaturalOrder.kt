/*
 * Singleton comparator using each value's own compareTo, ascending; reversed returns ReverseOrder,
 * not a wrapper.
 */
package util.compare

/**
 * 自然排序
 */
internal object NaturalOrder : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder

}
