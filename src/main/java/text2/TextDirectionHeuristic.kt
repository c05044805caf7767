/*
 * Wraps an Int code for how text direction is chosen, with five named codes.
 */
package text2

@JvmInline
value class TextDirectionHeuristic(private val value: Int) {
    /**
     * Matches by the wrapped value, so any Int outside 1 to 5, including 0, prints as Invalid.
     */
    override fun toString(): String {
        return when (this) {
            Ltr -> "Ltr"
            Rtl -> "Rtl"
            Content -> "Content"
            ContentOrLtr -> "ContentOrLtr"
            ContentOrRtl -> "ContentOrRtl"
            else -> "Invalid"
        }
    }

    companion object {
        val Ltr = TextDirectionHeuristic(1)
        val Rtl = TextDirectionHeuristic(2)
        val Content = TextDirectionHeuristic(3)
        val ContentOrLtr = TextDirectionHeuristic(4)
        val ContentOrRtl = TextDirectionHeuristic(5)
    }
}
