/*
 * Immutable list contract whose add returns a PersistentList as its result.
 */
package collections.immutable

public interface PersistentList<out E> : ImmutableList<E>, ImmutableCollection<E> {
    fun add(element: @UnsafeVariance E): PersistentList<E>
}
