/*
 * Read-only collection type shared by the immutable list and set interfaces.
 */
package collections.immutable

public interface ImmutableCollection<out E> : Collection<E> {
}
