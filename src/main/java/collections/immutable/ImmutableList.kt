/*
 * Read-only list contract whose default subList returns a lightweight view over the parent list
 * rather than a copy of its elements.
 */
package collections.immutable

import collections.util.IndexChecks

public interface ImmutableList<out E> : List<E>, ImmutableCollection<E> {

    private class ImmutableSubList<out E>(
        private val source: ImmutableList<E>,
        private val fromIndex: Int,
        private val toIndex: Int
    ) : AbstractList<E>(), ImmutableList<E> {

        override val size: Int
        init {
            IndexChecks.checkRangeIndexes(fromIndex, toIndex, source.size)
            size = toIndex - fromIndex
        }

        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            IndexChecks.checkRangeIndexes(fromIndex, toIndex, size)
            // Shifts both bounds by this view's start so nested views read the original source
            // directly; a view starting at 2 maps subList(1, 3) to source range 3 until 5.
            return ImmutableSubList(source, fromIndex + this.fromIndex, toIndex + this.fromIndex)
        }

        override fun get(index: Int): E {
            IndexChecks.checkElementIndex(index, size)
            return source[index + fromIndex]
        }

    }

    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
        return ImmutableSubList(this, fromIndex, toIndex)
    }

}
