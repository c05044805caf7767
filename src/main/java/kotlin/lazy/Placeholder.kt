/*
 * Singleton with no members; only its identity can be used.
 */
package kotlin.lazy

object Placeholder
