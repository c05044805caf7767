package text2

import textunit.TextUnitFactory
import textunit.packedHashCode
import textunit.packedToString
import textunit.packedValuesEqual

/**
 * [TextIndent] defines text indentation.
 */
class TextIndent(
    /**
     * The amount of indentation of the first line of a paragraph.
     */
    val firstLine: Long = TextUnitFactory.fromInt(0),

    /**
     * The amount of indentation of paragraph except the first line.
     */
    val restLine: Long = TextUnitFactory.fromInt(0)
) {

    /**
     * Both fields are packed Longs, so they are compared through packedValuesEqual rather than a
     * raw `==`.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndent) return false
        if (firstLine.packedValuesEqual(other.firstLine).not()) {
            return false
        }
        if (restLine.packedValuesEqual(other.restLine).not()) {
            return false
        }
        return true
    }

    /**
     * This must stay in step with equals: both fields go through the packed helpers and are
     * combined with the usual 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = firstLine.packedHashCode()
        result = 31 * result + restLine.packedHashCode()
        return result
    }

    override fun toString(): String =
        "TextIndent(" + "firstLine=${firstLine.packedToString()}, " +
                "restLine=${restLine.packedToString()})"


    /**
     * This uses the same fromInt(0) values as the constructor defaults, so TextIndent() describes
     * the same indentation.
     */
    companion object {
        /**
         * Indentation with no effect.
         */
        val Default = TextIndent(
            firstLine = TextUnitFactory.fromInt(0),
            restLine = TextUnitFactory.fromInt(0)
        )
    }

}
