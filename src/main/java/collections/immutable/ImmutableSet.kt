/*
 * Read-only set contract joining Set with the shared immutable collection type.
 */
package collections.immutable

public interface ImmutableSet<out E> : Set<E>, ImmutableCollection<E> {
}
