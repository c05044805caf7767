package identity

/**
 * Hash used by the sorted maps of package collection, which match keys by identity (===): the
 * identity hash code, so it agrees with that match.
 */
internal object HashCodes {
    fun hash(value: Any?): Int = System.identityHashCode(value)
}
