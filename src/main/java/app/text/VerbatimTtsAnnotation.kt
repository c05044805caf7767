/*
 * Annotation carrying a verbatim string. Equality and the hash code depend only on that string, so
 * instances with equal text behave as the same key in hash-based collections.
 */
package app.text

class VerbatimTtsAnnotation(val verbatim: String) : TtsAnnotation() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerbatimTtsAnnotation) return false
        if (verbatim != other.verbatim) return false
        return true
    }
    override fun hashCode(): Int =
        verbatim.hashCode()
    override fun toString(): String =
        "VerbatimTtsAnnotation(verbatim=$verbatim)"
}
