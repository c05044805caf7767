/*
 * Concrete FactoryHolder that passes its default-value lambda straight to the base.
 */
package app.factory

class DefaultFactory<T>(defaultFactory: () -> T) : FactoryHolder<T>(defaultFactory)
