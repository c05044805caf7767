/*
 * Wraps a default-value lambda in a new DefaultFactory and returns it.
 */
package app.factory

fun <T> createFactory(defaultFactory: () -> T): DefaultFactory<T> {
    return DefaultFactory(defaultFactory)
}
