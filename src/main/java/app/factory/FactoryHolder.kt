/*
 * Sealed base class that stores a lambda producing a value of type T.
 */
package app.factory

sealed class FactoryHolder<T>(val factory: () -> T)
