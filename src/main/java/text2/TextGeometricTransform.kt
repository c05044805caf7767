package text2

/**
 * [TextGeometricTransform] provides an optional geometric transform to text.
 */
class TextGeometricTransform(
    /**
     * The scale in X direction.
     */
    val scaleX: Float = 1f,
    /**
     * The skew in X direction.
     */
    val skewX: Float = 0f
) {

    /**
     * Floats are compared with IEEE `!=`. A transform holding NaN therefore equals only itself, by
     * the identity check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextGeometricTransform) return false
        if (scaleX != other.scaleX) {
            return false
        }
        if (skewX != other.skewX) {
            return false
        }
        return true
    }

    /**
     * The bits of 1f (0x3F800000) times 31 already exceed Int range, so the product wraps
     * silently.
     */
    override fun hashCode(): Int = 31 * scaleX.toBits() + skewX.toBits()

    override fun toString(): String = "TextGeometricTransform(scaleX=$scaleX, skewX=$skewX)"

    companion object {

        /**
         * Identity geometric transformation.
         */
        val Default = TextGeometricTransform(
            scaleX = 1f,
            skewX = 0f
        )
    }
}
