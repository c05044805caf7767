/*
 * Holds shared comparison helpers: naturalOrder returns the single NaturalOrder object cast to the
 * caller's type. compareNullable orders null before any non-null value.
 */
package util.compare

/**
 * 一些关于对比的对象
 */
internal open class ComparableUtils {

    companion object {

        /**
         * 自然排序 1->2
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrder as Comparator<T>

        /**
         * 对比两个大小，可以为NULL
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
            // Same reference, including two nulls, gives 0; compareNullable(null, 5) is -1.
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            return (a as Comparable<Any>).compareTo(b)
        }
    }
}
