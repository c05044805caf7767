/*
 * Singleton comparator swapping compareTo's arguments for descending order; reversed returns
 * NaturalOrder.
 */
package util.compare

/**
 * 逆序
 */
internal object ReverseOrder : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder

}
