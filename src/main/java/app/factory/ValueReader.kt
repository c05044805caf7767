/*
 * Contract for resolving a FactoryHolder into a value of its type.
 */
package app.factory

interface ValueReader {
    fun <T> read(holder: FactoryHolder<T>): T
}
