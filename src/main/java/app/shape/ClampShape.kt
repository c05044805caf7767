/*
 * Limits the first three vector components to [-2, 2], in place or on a copy, and reports those
 * bounds for every index; for example, [3, -0.5, -7] becomes [2, -0.5, -2].
 */
package app.shape

class ClampShape(
    name: String,
    weight: Int
) : BaseShape(name, BaseActivity.defaultModel(), weight) {

    override fun clampAll(v: FloatArray): FloatArray {
        v[0] = clamp(v[0])
        v[1] = clamp(v[1])
        v[2] = clamp(v[2])
        return v
    }

    override fun clampAllCopy(value: FloatArray): FloatArray {
        val value = value.copyOf()
        value[0] = clamp(value[0])
        value[1] = clamp(value[1])
        value[2] = clamp(value[2])
        return value
    }

    private fun clamp(v: Float): Float = v.coerceIn(-2f, 2f)

    override fun getUpperBound(i: Int): Float = 2f

    override fun getLowerBound(i: Int): Float = -2f

}
