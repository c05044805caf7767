/*
 * Wraps a float baseline-shift multiplier in an inline value class with a readable toString.
 */
package text2

@JvmInline
value class BaselineShift(
    val multiplier: Float
) {
    override fun toString(): String {
        return "BaselineShift(multiplier=${multiplier})"
    }

    companion object {
        private val NegativeHalf = BaselineShift(-0.5f)
        private val Zero = BaselineShift(0f)
        private val Half = BaselineShift(0.5f)
    }
}
