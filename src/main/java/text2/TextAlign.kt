package text2

/**
 * Possible values for prescribing the alignment of text within a text container.
 */
@JvmInline
value class TextAlign(private val value: Int) {
    /**
     * Matches on the wrapped Int, so any value outside 1 to 6, such as TextAlign(0), prints
     * "Invalid".
     */
    override fun toString(): String {
        return when (this) {
            Left -> "Left"
            Right -> "Right"
            Center -> "Center"
            Justify -> "Justify"
            Start -> "Start"
            End -> "End"
            else -> "Invalid"
        }
    }

    /**
     * Equality compares only the wrapped Int, so each constant needs its own distinct number.
     */
    companion object {
        /**
         * Align the text on the left edge of the container.
         */
        val Left = TextAlign(1)

        /**
         * Align the text on the right edge of the container.
         */
        val Right = TextAlign(2)

        /**
         * Align the text in the center of the container.
         */
        val Center = TextAlign(3)

        /**
         * Justify the text within the container.
         */
        val Justify = TextAlign(4)

        /**
         * Align the text on the leading edge of the container.
         */
        val Start = TextAlign(5)

        /**
         * Align the text on the trailing edge of the container.
         */
        val End = TextAlign(6)
    }
}
