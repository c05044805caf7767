/*
 * Singleton whose toString returns the same text as the standard kotlin.Unit.
 */
package kotlin.lazy

object Unit {
    override fun toString() = "kotlin.Unit"
}
